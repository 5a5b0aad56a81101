package net.cyravel.speedbuilders;

// Stand-in for the version-specific judge: the server internals that turn the judge's head are not here, so it does
// nothing. GameModeHandlerV2 to V8 are the same code.
public class GameModeHandlerV1 implements GameModeHandler {
    public void setJudging(boolean judging) {
    }

    public void rotate(float degrees) {
    }
}
