package net.cyravel.speedbuilders;

// The arenas' judge for one more server version; the same code as GameModeOne against the stand-in.
public class GameModeEight extends GameModeOne {
}
