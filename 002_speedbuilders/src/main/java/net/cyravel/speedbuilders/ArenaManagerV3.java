package net.cyravel.speedbuilders;

// The effects for the server version of branch 3; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV3 extends ArenaManagerV1 {
}
