/*
 * Drives the plug-in through the stub server with JUnit 4: each test loads it, has an operator
 * join in the nether, runs commands as that player or the console, then checks spawn points, the
 * player's position and each sender's messages.
 */
package io.github.fenteza.simplespawntp;

import static org.junit.Assert.assertEquals;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class SimpleSpawnTPTest
{
    /**
     * JUnit makes a new instance for each test, so every test starts from its own server with both
     * spawns at 0 64 0.
     */
    private final Server server = new Server();
    private final CommandSender console = server.console;
    private Player alex;

    @Before
    public void load() throws Exception
    {
        server.load();
        // The words are name, world, x, y and z; any sixth word makes the player an operator, so
        // Alex is an op in world 1.
        alex = server.join("Alex world_nether -3.7 80.5 12.2 op");
    }

    private String spawn(int world)
    {
        Location spawn = server.getWorlds().get(world).getSpawnLocation();
        return spawn.getX() + " " + spawn.getY() + " " + spawn.getZ();
    }

    @Test
    public void spawnTeleportsToTheLiftedSpawnCachedOnEnable()
    {
        server.run(console, "setSpawn 5 70 5");
        server.run(alex, "/spawn");
        assertEquals(server.getWorlds().get(0), alex.getWorld());
        // 65.2 is the default spawn height 64 plus 1.2, not the 70 just set, so the test expects
        // /spawn to use the spawn as it stood when the plug-in was enabled.
        assertEquals(65.2, alex.getLocation().getY(), 0);
    }

    @Test
    public void setSpawnTakesTheOperatorsTruncatedPosition()
    {
        server.run(alex, "/setSpawn");
        // Alex's -3.7 80.5 12.2 becomes -3 80 12, which is truncation toward zero; flooring would
        // give -4.
        assertEquals("-3.0 80.0 12.0", spawn(1));
    }

    @Test
    public void setSpawnTakesCoordinatesForThePlayersWorldOrTheDefaultWorld()
    {
        server.run(alex, "/setSpawn 1 2 3");
        server.run(console, "/setSpawn 4 5 6");
        assertEquals("1.0 2.0 3.0", spawn(1));
        assertEquals("4.0 5.0 6.0", spawn(0));
    }

    @Test
    public void getSpawnShowsThePlayersWorldOrTheDefaultWorld()
    {
        server.run(alex, "/setSpawn 1 2 3");
        server.run(alex, "/getSpawn");
        server.run(console, "/getSpawn");
        assertEquals(ChatColor.GOLD + "The spawn point of the current world is 1.0 2.0 3.0.", alex.messages.get(1));
        assertEquals(ChatColor.GOLD + "The spawn point of the current world is 0.0 64.0 0.0.", console.messages.get(0));
    }

    @Test
    public void refusalsSendTheUsageAndLeaveTheSpawn()
    {
        Player steve = server.join("Steve world 9 9 9");
        server.run(steve, "/setSpawn");
        server.run(steve, "/setSpawn 1 2 3");
        server.run(alex, "/setSpawn 1 2");
        server.run(alex, "/setSpawn 1 2.5 3");
        server.run(console, "/SPAWN");
        assertEquals("[" + ChatColor.GOLD + "This can only be done by a player., /SPAWN]", console.messages.toString());
        assertEquals("/setSpawn [X Y Z]", steve.messages.get(3));
        assertEquals(ChatColor.RED + "[ERROR] " + ChatColor.GOLD + "You must pass through an X, Y and Z co-ordinate.", alex.messages.get(0));
        // Coordinates must be whole numbers, so 2.5 is refused and the reported text is the
        // exception's toString.
        assertEquals(ChatColor.RED + "[ERROR] java.lang.NumberFormatException: For input string: \"2.5\"", alex.messages.get(2));
        assertEquals("0.0 64.0 0.0", spawn(0));
        assertEquals("0.0 64.0 0.0", spawn(1));
    }
}
