package net.cyravel.speedbuilders;

// Generates arena worlds empty, the same way as the single-map generator.
public class VoidChunkGenerator2 extends VoidChunkGenerator {
}
