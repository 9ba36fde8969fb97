// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
    private final String name;
    private final boolean op;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name, boolean op)
    {
        this.name = name;
        this.op = op;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }

    public boolean isOp()
    {
        return op;
    }
}
