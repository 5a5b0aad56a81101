package net.cyravel.speedbuilders;

// The judge of the multi-arena game, one implementation for each supported server version.
public interface VersionAdapter {
    void setJudging(boolean judging, String arena);
}
