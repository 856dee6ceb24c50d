/*
 * Each Console wipes the plugins folder and ops.json before starting the server, so plugin data
 * and operators never carry over from an earlier test. Everything the server prints collects in
 * one buffer, which type drains.
 */
package lu.evlerio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import standin.StandInServer;

/**
 * The stand-in server run in-process on a fresh server folder, the working directory that surefire
 * gives the tests, fed typed lines as on its console.
 */
public class Console {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final StandInServer server;

	public Console(String... lines) throws Exception {
		File folder = new File("").getAbsoluteFile();
		if (new File(folder, "plugins").exists())
			try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath().resolve("plugins"))) {
				// Reverse order puts each file before its folder, so every folder is already empty
				// when its turn comes, since File.delete does not remove a folder with contents.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		new File(folder, "ops.json").delete();
		server = new StandInServer(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
		server.start();
		type(lines);
	}

	/** Plays the lines and gives back what was printed since the last call. */
	public String type(String... lines) {
		for (String line : lines)
			server.handle(line);
		String text = printed.toString(StandardCharsets.UTF_8);
		// Reset so that the next call returns only what is printed after this one.
		printed.reset();
		return text;
	}

	public Player player(String name) {
		return server.getServer().getPlayer(name);
	}

	/** The list under key in a JSON file of the plugin's data folder. */
	public static JSONArray list(String file, String key) throws IOException, ParseException {
		// The path is relative to the working directory, the same folder the server runs in.
		return (JSONArray) ((JSONObject) new JSONParser().parse(Files.readString(new File("plugins/ChestPlugin", file).toPath()))).get(key);
	}
}
