package net.cyravel.speedbuilders;

// The judge for the server version of branch 5; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV5 extends GameModeHandlerV1 {
}
