package net.cyravel.speedbuilders;

import org.bukkit.event.Listener;

// The single-map core's server-event listener; the files register it and give it no handler.
public class ServerListener implements Listener {
}
