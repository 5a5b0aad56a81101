package net.cyravel.speedbuilders;

// The judge of the single-map game, one implementation for each supported server version.
public interface GameModeHandler {
    void setJudging(boolean judging);

    void rotate(float degrees);
}
