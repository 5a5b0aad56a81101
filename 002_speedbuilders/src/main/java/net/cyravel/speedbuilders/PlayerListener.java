package net.cyravel.speedbuilders;

// The single-map core's player-event listener: the setup wands of InteractListener.
public class PlayerListener extends InteractListener {
}
