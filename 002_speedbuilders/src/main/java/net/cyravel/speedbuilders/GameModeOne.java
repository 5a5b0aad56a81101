package net.cyravel.speedbuilders;

import java.util.HashMap;

// Stand-in for the version-specific judge of the arenas: the server internals that move the judge are not here, so
// it keeps whether each arena is judging. GameModeTwo to GameModeEight are the same code.
public class GameModeOne implements VersionAdapter {
    public HashMap judging = new HashMap();

    public void reset(boolean judging, String arena) {
        this.judging.put(arena, judging);
    }
}
