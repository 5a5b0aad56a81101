package net.cyravel.speedbuilders;

// Stand-in for the version-specific judge of the arenas: the server internals that move the judge are not here, so
// it does nothing. GameModeTwo to GameModeEight are the same code.
public class GameModeOne implements VersionAdapter {
    public void setJudging(boolean judging, String arena) {
    }
}
