/*
 * Tests two plot helpers of Game, isInside and getCenter, on one pair of corners given high-to-low
 * on x (10 to 0) and low-to-high on y and z. Setup runs once for the class: it installs a
 * CraftServer, initialises and registers a SpeedBuilders plugin from an inline plugin.yml, then
 * builds the shared Game and the world "map" that every Location names.
 */
package net.cyravel.speedbuilders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {
    private static Game game;
    private static World world;

    @BeforeClass
    public static void loadPlugin() throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        SpeedBuilders plugin = new SpeedBuilders();
        String yml = "name: SpeedBuilders\nversion: '1'\nmain: net.cyravel.speedbuilders.SpeedBuilders\n";
        plugin.initialize(new PluginDescriptionFile(new ByteArrayInputStream(yml.getBytes("UTF-8"))), new File("target/plugins"));
        server.getPluginManager().addPlugin(plugin);
        game = new Game();
        world = Bukkit.createWorld(new WorldCreator("map"));
    }

    // The elimination pushes a player out of a plot only when isInside says the player stands in it.
    @Test
    public void aPlotHoldsItsCornersAndNothingPastThem() {
        Location corner1 = new Location(world, 10, 64, -5);
        Location corner2 = new Location(world, 0, 70, 5);
        // Inside cases: 10.7, 70.9 and 5.9 lie in blocks 10, 70 and 5, the corner blocks, so whole
        // corner blocks must count.
        assertTrue(game.isInside(new Location(world, 10.7, 64, -5), corner1, corner2));
        assertTrue(game.isInside(new Location(world, 0, 70.9, 5.9), corner1, corner2));
        // Outside cases: x 11, y 63.5 and z -5.5 lie in blocks 11, 63 and -6, each one past a
        // corner.
        assertFalse(game.isInside(new Location(world, 11, 65, 0), corner1, corner2));
        assertFalse(game.isInside(new Location(world, 5, 63.5, 0), corner1, corner2));
        assertFalse(game.isInside(new Location(world, 5, 65, -5.5), corner1, corner2));
    }

    // The push points away from the plot's centre.
    @Test
    public void thePlotCentreIsHalfwayBetweenTheCorners() {
        // (10+0)/2, (64+70)/2 and (-5+5)/2 give exactly 5, 67 and 0, hence the zero tolerance.
        Location center = game.getCenter(new Location(world, 10, 64, -5), new Location(world, 0, 70, 5));
        assertEquals(5.0, center.getX(), 0.0);
        assertEquals(67.0, center.getY(), 0.0);
        assertEquals(0.0, center.getZ(), 0.0);
    }
}
