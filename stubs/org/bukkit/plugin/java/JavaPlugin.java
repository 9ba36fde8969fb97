// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
    private Server server;

    public void setServer(Server server)
    {
        this.server = server;
    }

    public Server getServer()
    {
        return server;
    }

    /**
     * Bukkit's getLogger returns a PluginLogger that prefixes messages with the plug-in's name;
     * this stub returns a plain JDK logger named after the class's simple name.
     */
    public Logger getLogger()
    {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public void onEnable()
    {
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        return false;
    }
}
