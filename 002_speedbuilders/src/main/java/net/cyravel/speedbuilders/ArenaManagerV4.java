package net.cyravel.speedbuilders;

// The effects for the server version of branch 4; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV4 extends ArenaManagerV1 {
}
