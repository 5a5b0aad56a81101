package net.cyravel.speedbuilders;

import org.bukkit.command.CommandExecutor;

// The single-map core's command; the files set it as the executor and give it no handler.
public class GameCommand implements CommandExecutor {
}
