package net.cyravel.speedbuilders;

// The judge for the server version of branch 7; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV7 extends GameModeHandlerV1 {
}
