package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// Stand-in for the version-specific state kept for one online player: the server internals it hooks into are not
// here, so reset() has nothing to undo. PlayerBoardV2 to V7 are the same code.
public class PlayerBoardV1 {
    public Player player;

    public PlayerBoardV1(Player player) {
        this.player = player;
    }

    public void reset() {
    }
}
