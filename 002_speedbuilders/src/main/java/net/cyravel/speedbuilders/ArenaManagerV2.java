package net.cyravel.speedbuilders;

// The effects for the server version of branch 2; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV2 extends ArenaManagerV1 {
}
