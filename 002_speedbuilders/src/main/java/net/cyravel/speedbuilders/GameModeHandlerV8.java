package net.cyravel.speedbuilders;

// The judge for the server version of branch 8; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV8 extends GameModeHandlerV1 {
}
