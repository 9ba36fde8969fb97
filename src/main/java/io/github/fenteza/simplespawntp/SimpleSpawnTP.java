/*
 * Bukkit plugin that adds the /spawn, /setSpawn and /getSpawn commands. onEnable must run first:
 * it caches the server's first world and a spawn location raised by 1.2 blocks, which /spawn
 * teleports players to. The console forms of setSpawn and getSpawn use that cached world, while
 * players work on the world they stand in. onCommand picks the branch by command name, and its
 * boolean tells Bukkit whether the command was handled; false lets Bukkit show the usage text.
 */
package io.github.fenteza.simplespawntp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimpleSpawnTP extends JavaPlugin
{
    /**
     * First world in the server's list, set in onEnable; used whenever the sender is not a player.
     */
    World world;
    /**
     * Location /spawn teleports to, read once in onEnable; /setSpawn changes the world's spawn but
     * does not touch this field.
     */
    Location spawn;

    @Override
    public void onEnable()
    {
        getLogger().info("SimpleSpawn has been enabled.");
        world = getServer().getWorlds().get(0);
        spawn = world.getSpawnLocation();
        // Lifts the target 1.2 blocks above the world spawn, e.g. Y 64 becomes 65.2.
        spawn.setY(spawn.getY()+1.2);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Names compare case-insensitively, so "SPAWN" and "spawn" both reach this branch.
        if (cmd.getName().equalsIgnoreCase("spawn"))
        {
            if (sender instanceof Player)
            {
                final Player p = (Player) sender;
                p.teleport(spawn);
                sender.sendMessage(ChatColor.GOLD + "You have been teleported to spawn.");
                return true;
            } else
            {
                // There is no return here, so a non-player falls through to the final return
                // false.
                sender.sendMessage(ChatColor.GOLD + "This can only be done by a player.");
            }
        }  
        else if (cmd.getName().equalsIgnoreCase("setSpawn"))
            {
                // With no arguments, a player sets the spawn where they stand; a console sender
                // with no arguments goes on to the argument-count error below.
                if (args.length == 0 && sender instanceof Player)
                {
                    final Player p = (Player) sender;
                    World currentWorld = p.getWorld();
                    if (p.isOp())
                    {
                        getLogger().info("Spawn has been set to (" + p.getLocation().getX() + " " + p.getLocation().getY() + " " + p.getLocation().getZ() + ").");
                        sender.sendMessage(ChatColor.GOLD + "Spawn has been set to your current location. (" + p.getLocation().getX()
                                + " " + p.getLocation().getY() + " " + p.getLocation().getZ() + ")");
                        // The casts truncate toward zero, so X -3.7 becomes -3 while the message
                        // above still shows -3.7.
                        currentWorld.setSpawnLocation((int) p.getLocation().getX(), (int) p.getLocation().getY(), (int) p.getLocation().getZ());
                        return true;
                    } else
                    {
                        sender.sendMessage(ChatColor.RED + "[ERROR] " + ChatColor.GOLD + "You must be opped to perform this command.");
                        return false;
                    }
                } else if (args.length < 3)
                {
                    sender.sendMessage(ChatColor.RED + "[ERROR] " + ChatColor.GOLD + "You must pass through an X, Y and Z co-ordinate.");
                    return false;
                } else
                {
                    // A non-numeric coordinate makes parseInt throw NumberFormatException, which
                    // is caught below and sent back as its text.
                    try
                    {
                        if (sender instanceof Player)
                        {
                            if (sender.isOp())
                            {
                                World currentWorld = ((Player) sender).getWorld();
                                currentWorld.setSpawnLocation(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                                getLogger().info("Spawn has been set to (" + currentWorld.getSpawnLocation().getX() + " " + currentWorld.getSpawnLocation().getY() + " " + currentWorld.getSpawnLocation().getZ() + ").");
                                sender.sendMessage(ChatColor.GOLD + "The spawn of world" + currentWorld.toString() + " has been set to (" + currentWorld.getSpawnLocation().getX() + " " + currentWorld.getSpawnLocation().getY() + " " + currentWorld.getSpawnLocation().getZ() + ").");
                                return true;
                            } else
                            {
                                sender.sendMessage(ChatColor.RED + "[ERROR] You must be opped to perform this command.");
                                return false;
                            }
                        } else
                        {
                            // Console path: there is no op check, and it always targets the cached
                            // first world.
                            world.setSpawnLocation(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                            getLogger().info("Spawn has been set to (" + world.getSpawnLocation().getX() + " " + world.getSpawnLocation().getY() + " " + world.getSpawnLocation().getZ() + ").");
                            sender.sendMessage(ChatColor.GOLD + "Spawn has been set to (" + world.getSpawnLocation().getX() + " " + world.getSpawnLocation().getY() + " " + world.getSpawnLocation().getZ() + ").");
                            return true;
                        }
                    } catch (Exception e)
                    {
                        sender.sendMessage(ChatColor.RED + "[ERROR] " + e.toString());
                        return false;
                    }
                }
            }
        else if (cmd.getName().equalsIgnoreCase("getSpawn"))
        {
            // Players see the spawn of their current world; other senders see that of the cached
            // first world.
            if (sender instanceof Player)
            {
                sender.sendMessage(ChatColor.GOLD + "The spawn point of the current world is " + ((Player) sender).getWorld().getSpawnLocation().getX() + " " + ((Player) sender).getWorld().getSpawnLocation().getY() + " " + ((Player) sender).getWorld().getSpawnLocation().getZ() + ".");
            } else
            {
                sender.sendMessage(ChatColor.GOLD + "The spawn point of the current world is " + world.getSpawnLocation().getX() + " " + world.getSpawnLocation().getY() + " " + world.getSpawnLocation().getZ() + ".");
            }
            // getSpawn reports true for any sender.
            return true;
        }
        return false;
    }
}
