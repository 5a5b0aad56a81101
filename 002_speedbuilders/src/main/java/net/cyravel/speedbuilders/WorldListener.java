package net.cyravel.speedbuilders;

import org.bukkit.event.Listener;

// The single-map core's world-event listener; the files register it and give it no handler.
public class WorldListener implements Listener {
}
