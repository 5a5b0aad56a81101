package net.cyravel.speedbuilders;

import org.bukkit.event.Listener;

// The single-map core's entity-event listener; the files register it and give it no handler.
public class EntityListener implements Listener {
}
