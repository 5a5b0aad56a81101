package net.cyravel.speedbuilders;

// Stand-in for the version-specific judge: the server internals that turn the judge's head are not here, so it keeps
// the judging state and the judge's turn. GameModeHandlerV2 to V8 are the same code.
public class GameModeHandlerV1 implements GameModeHandler {
    public boolean judging = false;
    public float yaw = 0.0F;

    public void setJudging(boolean judging) {
        this.judging = judging;
    }

    public void rotate(float degrees) {
        this.yaw = (this.yaw + degrees) % 360.0F;
    }
}
