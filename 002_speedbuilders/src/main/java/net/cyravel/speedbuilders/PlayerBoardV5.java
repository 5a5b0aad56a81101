package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// The player state for the server version of branch 5; the same code as PlayerBoardV1 against the stand-in.
public class PlayerBoardV5 extends PlayerBoardV1 {
    public PlayerBoardV5(Player player) {
        super(player);
    }
}
