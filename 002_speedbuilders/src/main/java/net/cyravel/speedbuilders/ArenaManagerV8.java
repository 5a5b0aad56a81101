package net.cyravel.speedbuilders;

// The effects for the server version of branch 8; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV8 extends ArenaManagerV1 {
}
