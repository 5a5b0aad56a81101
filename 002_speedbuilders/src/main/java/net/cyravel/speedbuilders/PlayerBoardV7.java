package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// The player state for the server version of branch 7; the same code as PlayerBoardV1 against the stand-in.
public class PlayerBoardV7 extends PlayerBoardV1 {
    public PlayerBoardV7(Player player) {
        super(player);
    }
}
