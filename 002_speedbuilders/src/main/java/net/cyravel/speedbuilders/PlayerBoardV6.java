package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// The player state for the server version of branch 6; the same code as PlayerBoardV1 against the stand-in.
public class PlayerBoardV6 extends PlayerBoardV1 {
    public PlayerBoardV6(Player player) {
        super(player);
    }
}
