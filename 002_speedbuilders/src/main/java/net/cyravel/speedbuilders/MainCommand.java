package net.cyravel.speedbuilders;

import org.bukkit.command.CommandExecutor;

// The multi-arena core's command; the files set it as the executor and give it no handler.
public class MainCommand implements CommandExecutor {
}
