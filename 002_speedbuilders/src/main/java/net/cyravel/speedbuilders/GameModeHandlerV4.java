package net.cyravel.speedbuilders;

// The judge for the server version of branch 4; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV4 extends GameModeHandlerV1 {
}
