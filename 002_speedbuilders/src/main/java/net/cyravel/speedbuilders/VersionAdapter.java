package net.cyravel.speedbuilders;

// The judge of the multi-arena game, one implementation for each supported server version.
public interface VersionAdapter {
    void reset(boolean judging, String arena);
}
