package net.cyravel.speedbuilders;

// The effects for the server version of branch 6; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV6 extends ArenaManagerV1 {
}
