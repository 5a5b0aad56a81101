package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// The player state for the server version of branch 3; the same code as PlayerBoardV1 against the stand-in.
public class PlayerBoardV3 extends PlayerBoardV1 {
    public PlayerBoardV3(Player player) {
        super(player);
    }
}
