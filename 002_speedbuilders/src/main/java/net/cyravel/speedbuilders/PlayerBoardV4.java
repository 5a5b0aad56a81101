package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// The player state for the server version of branch 4; the same code as PlayerBoardV1 against the stand-in.
public class PlayerBoardV4 extends PlayerBoardV1 {
    public PlayerBoardV4(Player player) {
        super(player);
    }
}
