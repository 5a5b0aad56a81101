package net.cyravel.speedbuilders;

// The judge for the server version of branch 2; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV2 extends GameModeHandlerV1 {
}
