// Stand-in for a Bukkit server, not a real one: loads the plugin that plugin.yml on the class path names, in a
// server folder, and plays the typed lines of ../shared/server-console.md against it. No game logic of its own.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Chest;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final File folder;
	private final Server server;
	private JavaPlugin plugin;

	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		server = new Server(out);
	}

	public Server getServer() {
		return server;
	}

	/** Lays out the server folder, creates the plugin's main class, and calls onLoad then onEnable. */
	public void start() throws Exception {
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		File ops = new File(folder, "ops.json");
		if (!ops.exists())
			Files.writeString(ops.toPath(), "[]");
		// JSON is YAML too, so snakeyaml reads ops.json.
		for (Object op : (List<?>) new Yaml().load(Files.readString(ops.toPath())))
			server.getOperators().add(String.valueOf(((Map<?, ?>) op).get("name")));
		Map<?, ?> description;
		try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = String.valueOf(description.get("name"));
		Map<?, ?> commands = description.get("commands") instanceof Map ? (Map<?, ?>) description.get("commands") : Map.of();
		Bukkit.setServer(server);
		plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(plugins, name), commands.keySet().stream().map(String::valueOf).toList());
		plugin.onLoad();
		plugin.onEnable();
	}

	/** Plays one typed line; false once it is stop. */
	public boolean handle(String line) {
		String[] w = line.trim().split("\\s+");
		PrintStream out = server.getOut();
		try {
			switch (w[0]) {
			case "join": {
				Player player = new Player(server, w[1]);
				server.addPlayer(player);
				call(new PlayerJoinEvent(player));
				break;
			}
			case "op":
				server.getOperators().add(w[1]);
				StringJoiner ops = new StringJoiner(",\n  ", "[\n  ", "\n]");
				server.getOperators().forEach(op -> ops.add("{\"name\": \"" + op + "\", \"level\": 4}"));
				Files.writeString(new File(folder, "ops.json").toPath(), ops.toString());
				out.println(w[1] + " is now an operator");
				break;
			case "place": {
				Block block = block(w, 2);
				BlockData before = block.getBlockData();
				Material material = Material.valueOf(w[5]);
				block.setBlockData(material != Material.CHEST ? new BlockData(material)
						: new Chest(w.length > 6 ? Chest.Type.valueOf(w[6]) : Chest.Type.SINGLE,
								w.length > 7 ? BlockFace.valueOf(w[7]) : BlockFace.NORTH));
				boolean cancelled = call(new BlockPlaceEvent(block, player(w[1])));
				if (cancelled)
					block.setBlockData(before);
				out.println(cancelled ? "cancelled" : "placed");
				break;
			}
			case "break": {
				Block block = block(w, 2);
				boolean cancelled = call(new BlockBreakEvent(block, player(w[1])));
				if (!cancelled)
					block.setType(Material.AIR);
				out.println(cancelled ? "cancelled" : "broken");
				break;
			}
			case "open":
				// Nothing opens whether or not the event is cancelled; only the outcome is
				// printed.
				out.println(call(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_BLOCK, block(w, 2))) ? "cancelled" : "opened");
				break;
			case "look":
				player(w[1]).setTarget(block(w, 2));
				break;
			case "cmd":
			case "tab": {
				Player player = player(w[1]);
				String label = w[2].substring(1);
				PluginCommand command = plugin.getCommand(label);
				String[] args = Arrays.copyOfRange(w, 3, w.length);
				// When the executor returns false nothing more happens here, where a real server
				// sends the command's usage message.
				if (command == null)
					player.sendMessage("Unknown command");
				else if (w[0].equals("cmd"))
					command.getExecutor().onCommand(player, command, label, args);
				else
					out.println(command.getTabCompleter().onTabComplete(player, command, label, args.length == 0 ? new String[] { "" } : args));
				break;
			}
			case "hopper": {
				Block chest = block(w, 1);
				// The source chest inventory is always empty, and no item moves whatever the
				// outcome.
				Inventory source = new Inventory(27, "Chest", InventoryType.CHEST, chest.getLocation());
				out.println(call(new InventoryMoveItemEvent(source)) ? "cancelled" : "moved");
				break;
			}
			case "explode": {
				List<Block> blocks = new ArrayList<>();
				for (int i = 1; i + 2 < w.length; i += 3)
					blocks.add(block(w, i));
				EntityExplodeEvent event = new EntityExplodeEvent(new ArrayList<>(blocks));
				// The cancelled flag is ignored: every block left in the list is destroyed, where
				// a real server destroys none of a cancelled explosion.
				call(event);
				for (Block block : event.blockList()) {
					block.setType(Material.AIR);
					out.println("destroyed " + block.getX() + " " + block.getY() + " " + block.getZ());
				}
				blocks.removeAll(event.blockList());
				blocks.forEach(block -> out.println("spared " + block.getX() + " " + block.getY() + " " + block.getZ()));
				break;
			}
			case "stop":
				plugin.onDisable();
				return false;
			case "":
				break;
			default:
				out.println("Unknown line: " + line);
			}
		} catch (RuntimeException | IOException e) {
			e.printStackTrace();
			out.println("error: " + e);
		}
		return true;
	}

	/** Fires the event through the plugin manager; true when a handler cancelled it. */
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null)
			throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	private Block block(String[] w, int at) {
		return server.getWorld().getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	/** Runs in the working directory as the server folder, reading typed lines until stop or the end of input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("").getAbsoluteFile(), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
		if (line == null)
			server.handle("stop");
	}
}
