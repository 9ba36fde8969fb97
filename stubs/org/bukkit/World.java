// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit;

public class World
{
    private final String name;
    private int x, y = 64, z;

    public World(String name)
    {
        this.name = name;
    }

    public Location getSpawnLocation()
    {
        return new Location(this, x, y, z);
    }

    public void setSpawnLocation(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
