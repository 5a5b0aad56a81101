package net.cyravel.speedbuilders;

// The judge for the server version of branch 6; the same code as GameModeHandlerV1 against the stand-in.
public class GameModeHandlerV6 extends GameModeHandlerV1 {
}
