package net.cyravel.speedbuilders;

// The stats a player has; each name, in lower case, is its column in the stats table.
public enum StatsType {
    WINS
}
