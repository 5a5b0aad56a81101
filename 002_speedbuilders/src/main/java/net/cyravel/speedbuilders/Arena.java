/*
 * Holds one arena's state as mutable fields that the scheduled tasks change in place. ArenaAccess
 * counts the time down, ResetTask empties the player lists and zeroes round and time reduction,
 * and ArenaManager finds an arena by name in the static list. Every constructed arena joins that
 * list, and the list getters return the arena's own lists, not copies.
 */
package net.cyravel.speedbuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.scoreboard.Scoreboard;

// One arena of the multi-arena flow: its bounds, its players and plots, the round's state and its scoreboard.
public class Arena {
    /**
     * Nothing in this class removes entries. ArenaManager.getArena returns the first arena whose
     * name matches, so a later arena with a duplicate name is never found.
     */
    public static List<Arena> arenas = new ArrayList<>();
    private final String name;
    /**
     * Two opposite corners of the arena's box in block coordinates; nothing here orders them, so
     * x1 may be larger than x2.
     */
    public int x1;
    public int y1;
    public int z1;
    public int x2;
    public int y2;
    public int z2;
    /**
     * At game end ResetTask clears players, alivePlayers and playerPlots, while plots, spectators,
     * eliminatedPlayers and scores keep their entries.
     */
    private final List<String> players = new ArrayList<>();
    private final List plots = new ArrayList();
    private final List spectators = new ArrayList();
    private final List<String> alivePlayers = new ArrayList<>();
    private final List eliminatedPlayers = new ArrayList();
    private final List scores = new ArrayList();
    private final HashMap<String, String> playerPlots = new HashMap<>();
    /**
     * Both timeReduction and round go back to 0 in ResetTask; they also start at 0 as int
     * defaults.
     */
    private int timeReduction;
    private int round;
    private int maxPlayers;
    /**
     * Judging time left in seconds: ArenaAccess subtracts 0.05 each tick, which is 1.0 per second
     * at 20 ticks, so 5.0 runs out after about 100 ticks and then judging starts.
     */
    private float time;
    // The five texts of the sidebar and the winner's message: the map name, its author, the winner, the second
    // and the third place (RoundEndTask fills in the last three).
    private String mapName;
    private String author;
    private String winner;
    private String secondPlace;
    private String thirdPlace;
    /**
     * Null until setState is first called; the class gives it no default.
     */
    private String state;
    private String eliminated;
    public Scoreboard scoreboard;
    public ArmorStand armorStand;
    public int winnerTaskId;
    public int resetTaskId;
    public int nextRoundTaskId;

    public Arena(String name, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.name = name;
        this.x1 = x1;
        this.y1 = y1;
        this.z1 = z1;
        this.x2 = x2;
        this.y2 = y2;
        this.z2 = z2;
        // The arena is registered before any player, plot or state is set, so a lookup can return
        // an arena that is not yet prepared.
        arenas.add(this);
    }

    public String getName() {
        return this.name;
    }

    public List<String> getPlayers() {
        return this.players;
    }

    public List getPlots() {
        return this.plots;
    }

    public List getSpectators() {
        return this.spectators;
    }

    public List<String> getAlivePlayers() {
        return this.alivePlayers;
    }

    public List getEliminatedPlayers() {
        return this.eliminatedPlayers;
    }

    public List getScores() {
        return this.scores;
    }

    public HashMap<String, String> getPlayerPlots() {
        return this.playerPlots;
    }

    public int getTimeReduction() {
        return this.timeReduction;
    }

    public void setTimeReduction(int timeReduction) {
        this.timeReduction = timeReduction;
    }

    public int getRound() {
        return this.round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public float getTime() {
        return this.time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public String getMapName() {
        return this.mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getWinner() {
        return this.winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getSecondPlace() {
        return this.secondPlace;
    }

    public void setSecondPlace(String secondPlace) {
        this.secondPlace = secondPlace;
    }

    public String getThirdPlace() {
        return this.thirdPlace;
    }

    public void setThirdPlace(String thirdPlace) {
        this.thirdPlace = thirdPlace;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEliminated() {
        return this.eliminated;
    }

    public void setEliminated(String eliminated) {
        this.eliminated = eliminated;
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public ArmorStand getArmorStand() {
        return this.armorStand;
    }

    public void setWinnerTaskId(int taskId) {
        this.winnerTaskId = taskId;
    }

    public void setResetTaskId(int taskId) {
        this.resetTaskId = taskId;
    }

    public void setNextRoundTaskId(int taskId) {
        this.nextRoundTaskId = taskId;
    }
}
