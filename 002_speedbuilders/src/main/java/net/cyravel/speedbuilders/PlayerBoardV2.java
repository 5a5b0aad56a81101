package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// The player state for the server version of branch 2; the same code as PlayerBoardV1 against the stand-in.
public class PlayerBoardV2 extends PlayerBoardV1 {
    public PlayerBoardV2(Player player) {
        super(player);
    }
}
