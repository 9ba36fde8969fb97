// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
    private Location location;

    public Player(String name, boolean op, Location location)
    {
        super(name, op);
        this.location = location;
    }

    public Location getLocation()
    {
        return location;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    /**
     * Bukkit's teleport returns a boolean and fires a teleport event that can cancel the move;
     * this stub returns nothing and always moves the player.
     */
    public void teleport(Location location)
    {
        this.location = location;
    }
}
