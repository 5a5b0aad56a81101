package net.cyravel.speedbuilders;

import org.bukkit.event.Listener;

// One of the multi-arena core's listeners; the files register it and give it no handler.
public class EventListener1 implements Listener {
}
