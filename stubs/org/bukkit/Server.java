// Stands in for a Bukkit server, which no registry here serves: loads the plug-in, runs commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    public final CommandSender console = new CommandSender("CONSOLE", true);
    /**
     * A real server lists the worlds it has loaded; this stub always has exactly these two, with
     * the default world first.
     */
    private final List<World> worlds = List.of(new World("world"), new World("world_nether"));
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public List<World> getWorlds()
    {
        return worlds;
    }

    public void load() throws Exception
    {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.setServer(this);
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name.toLowerCase(), new Command(name, command.get("usage"))));
        plugin.onEnable();
    }

    public Player join(String line)
    {
        String[] words = line.split("\\s+");
        World world = worlds.stream().filter(w -> w.toString().equals(words[1])).findFirst().get();
        Location location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        Player player = new Player(words[0], words.length > 5, location);
        players.put(words[0], player);
        return player;
    }

    /**
     * Bukkit's PluginCommand tests any permission declared in plugin.yml before calling onCommand;
     * this stub calls onCommand without that check.
     */
    public void run(CommandSender sender, String line)
    {
        String[] words = line.trim().split("\\s+");
        String label = words[0].replaceFirst("^/", "");
        Command command = commands.get(label.toLowerCase());
        if (command == null)
        {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)))
        {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            String[] words = line.trim().split("\\s+", 2);
            if (words[0].equals("join"))
            {
                server.join(words[1]);
            } else if (words[0].endsWith(":"))
            {
                server.run(server.players.get(words[0].replace(":", "")), words[1]);
            } else if (!line.isBlank())
            {
                server.run(server.console, line);
            }
        }
    }
}
