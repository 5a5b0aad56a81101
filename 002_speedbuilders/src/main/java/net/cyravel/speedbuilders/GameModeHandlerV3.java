package net.cyravel.speedbuilders;

// The judge for the server version of branch 3; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV3 extends GameModeHandlerV1 {
}
