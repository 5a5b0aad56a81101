package net.cyravel.speedbuilders;

// The effects for the server version of branch 5; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV5 extends ArenaManagerV1 {
}
