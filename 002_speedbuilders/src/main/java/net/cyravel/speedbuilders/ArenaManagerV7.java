package net.cyravel.speedbuilders;

// The effects for the server version of branch 7; the same code as ArenaManagerV1 against the stand-in.
public class ArenaManagerV7 extends ArenaManagerV1 {
}
