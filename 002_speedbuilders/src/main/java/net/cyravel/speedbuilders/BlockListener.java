package net.cyravel.speedbuilders;

import org.bukkit.event.Listener;

// The single-map core's block-event listener; the files register it and give it no handler.
public class BlockListener implements Listener {
}
