/*
 * Checks each /pyc keyword by typing commands as players through a Console, most of them after a
 * look line that picks the block the command acts on, and compares the replies printed under the
 * player's name. Chests with no record are made by setting chest block data straight into the
 * world, which skips the place event. The last two tests call JsonHandler on the files a Console
 * run left behind. One test sends /pyc from a plain CommandSender to get the reply for senders
 * that are not players.
 */
package lu.evlerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Chest;
import org.junit.jupiter.api.Test;

import lu.evlerio.chestplugin.CommandManager;
import lu.evlerio.chestplugin.JsonHandler;
import lu.evlerio.chestplugin.LocationChest;
import lu.evlerio.chestplugin.Mainplugin;

/** The /pyc keywords of CommandManager and ConstructTabCompleter, and the JsonHandler rules under them. */
class CommandTest {

	@Test
	void protectClaimsAFreeChestOnly() throws Exception {
		Console console = new Console("join Steve", "join Alex");
		// Nothing has been looked at yet, so there is no chest to protect.
		assertEquals("[Steve] No Chest has been found\n", console.type("cmd Steve /pyc protect"));
		// Set straight into the world, so no place event runs and this chest has no record.
		console.player("Steve").getWorld().getBlockAt(5, 64, 0).setBlockData(new Chest(Chest.Type.SINGLE, BlockFace.NORTH));
		assertEquals("[Steve] This Chest belongs to you now\n", console.type("look Steve 5 64 0", "cmd Steve /pyc protect"));
		assertEquals("[Alex] Chest is already protected \n", console.type("look Alex 5 64 0", "cmd Alex /pyc protect"));
		// Alex's refused protect left Steve as the owner.
		assertEquals("[Alex] Chest is protected Owner: Steve\ncancelled\n", console.type("open Alex 5 64 0"));
	}

	@Test
	void unprotectFreesTheOwnersChestOnly() throws Exception {
		Console console = new Console("join Steve", "join Alex", "place Steve 10 64 0 CHEST", "look Steve 10 64 0",
				"look Alex 10 64 0", "cmd Steve /pyc addFriend Alex");
		// Being a friend is not enough to unprotect.
		assertEquals("[Alex] [Info] You're not the Owner!\n", console.type("cmd Alex /pyc unprotect"));
		assertTrue(console.type("cmd Steve /pyc unprotect").startsWith("[Steve] [Info] Chest [uid: 1] has been unprotected!"));
		// Unprotecting also sets Owner to None and empties the friend list, so Alex, added above,
		// is gone.
		assertEquals("[Steve] [1] Owner: None  Friends:  []\n", console.type("cmd Steve /pyc info"));
		assertEquals("[Steve] [Info] Chest is already unprotected!\n", console.type("cmd Steve /pyc unprotect"));
	}

	@Test
	void unclaimIsForOperatorsAndFreesTheChestForHoppersAtOnce() throws Exception {
		Console console = new Console("join Steve", "join Op", "op Op", "place Steve 10 64 0 CHEST", "look Steve 10 64 0",
				"look Op 10 64 0");
		assertEquals("[Steve] You're not Operator\n", console.type("cmd Steve /pyc unclaim"));
		assertEquals("[Op] You as Operator have unprotected the Chest\n", console.type("cmd Op /pyc unclaim"));
		// The hopper is let through right after unclaim, with no further step.
		assertEquals("moved\n", console.type("hopper 10 64 0"));
		console.player("Op").getWorld().getBlockAt(5, 64, 0).setBlockData(new Chest(Chest.Type.SINGLE, BlockFace.NORTH));
		// A chest with no record gives the operator the same reply.
		assertEquals("[Op] You as Operator have unprotected the Chest\n", console.type("look Op 5 64 0", "cmd Op /pyc unclaim"));
	}

	@Test
	void infoShowsTheRecordOrThatThereIsNone() throws Exception {
		Console console = new Console("join Steve", "place Steve 10 64 0 CHEST", "look Steve 10 64 0");
		assertEquals("[Steve] [1] Owner: Steve  Friends:  []\n", console.type("cmd Steve /pyc info"));
		console.player("Steve").getWorld().getBlockAt(5, 64, 0).setBlockData(new Chest(Chest.Type.SINGLE, BlockFace.NORTH));
		assertEquals("[Steve] Chest is not registered!\n", console.type("look Steve 5 64 0", "cmd Steve /pyc info"));
	}

	@Test
	void theOwnerAddsAndRemovesFriendsOfTheChestLookedAt() throws Exception {
		Console console = new Console("join Steve", "join Alex", "place Steve 10 64 0 CHEST", "look Steve 10 64 0",
				"look Alex 10 64 0");
		assertEquals("[Steve] /pyc addFriend [friend]\n", console.type("cmd Steve /pyc addFriend"));
		assertEquals("[Steve] You added Alex to your Friendslist\n", console.type("cmd Steve /pyc addFriend Alex"));
		// Alex does not own this chest, and a non-owner gets the same reply as for an unregistered
		// chest. Bob never joined.
		assertEquals("[Alex] Please protect the Chest first: /pyc protect\n", console.type("cmd Alex /pyc addFriend Bob"));
		assertEquals("[Steve] [1] Owner: Steve  Friends:  [\"Alex\"]\n", console.type("cmd Steve /pyc info"));
		assertEquals("[Steve] /pyc removeFriend [friend]\n", console.type("cmd Steve /pyc removeFriend"));
		console.type("cmd Steve /pyc removeFriend Alex");
		assertEquals("[Steve] [1] Owner: Steve  Friends:  []\n", console.type("cmd Steve /pyc info"));
		console.player("Steve").getWorld().getBlockAt(5, 64, 0).setBlockData(new Chest(Chest.Type.SINGLE, BlockFace.NORTH));
		// With no record, removeFriend also answers with the protect hint.
		assertEquals("[Steve] Please protect the Chest first: /pyc protect\n", console.type("look Steve 5 64 0", "cmd Steve /pyc removeFriend Alex"));
	}

	@Test
	void friendsForAllGoOnEveryChestThePlayerOwns() throws Exception {
		Console console = new Console("join Steve", "join Alex", "place Steve 10 64 0 CHEST", "place Steve 20 64 0 CHEST",
				"place Alex 30 64 0 CHEST");
		assertEquals("[Steve] Added Alex to all your chests\n", console.type("cmd Steve /pyc addFriendAll Alex"));
		assertEquals("opened\nopened\n", console.type("open Alex 10 64 0", "open Alex 20 64 0"));
		// Adding Alex to Steve's chests gives Steve nothing on Alex's own chest at 30.
		assertTrue(console.type("open Steve 30 64 0").endsWith("cancelled\n"));
		assertEquals("[Steve] Removed Alex from all your chests\n", console.type("cmd Steve /pyc removeFriendAll Alex"));
		assertTrue(console.type("open Alex 20 64 0").endsWith("cancelled\n"));
		assertEquals("[Steve] /pyc addFriendAll [friend]\n", console.type("cmd Steve /pyc addFriendAll"));
	}

	@Test
	void isOpTellsThePlayer() throws Exception {
		Console console = new Console("join Steve", "join Op", "op Op");
		assertEquals("[Steve] [Info] Operator: false\n", console.type("cmd Steve /pyc isOp"));
		assertEquals("[Op] [Info] Operator: true\n", console.type("cmd Op /pyc isOp"));
	}

	@Test
	void listKeepsThePlayersSettings() throws Exception {
		Console console = new Console("join Steve");
		// Only true or false is accepted, so yes is rejected.
		assertEquals("[Steve] Wrong or Argument is missing [true/false]\n", console.type("cmd Steve /pyc list protection yes"));
		console.type("cmd Steve /pyc list protection false");
		String toggled = console.type("cmd Steve /pyc list protection true");
		assertEquals("[Steve] You have toggled the protection for your chests to true\n"
				+ "[Steve] The next chest you'll place will be protected \n", toggled);
		assertEquals("[Steve] No arguments given \n", console.type("cmd Steve /pyc list addfriends"));
		assertEquals("[Steve] No arguments given \n", console.type("cmd Steve /pyc list removefriends"));
		// Names are split at commas and a repeat is dropped, so the list holds Alex and Bob, then
		// only Alex once Bob is removed.
		console.type("cmd Steve /pyc list addfriends Alex,Bob,Alex", "cmd Steve /pyc list removefriends Bob");
		String settings = Files.readString(Path.of("plugins/ChestPlugin/playersettings.yml"));
		// Settings are saved at once under the player's name in playersettings.yml.
		assertEquals("Steve:\n  protection: true\n  friends:\n  - Alex\n", settings);
		assertTrue(console.type("cmd Steve /pyc list mylist").contains("[Steve] Chest Protection: true\n[Steve] Default Friends: \n[Steve] - Alex\n"));

		console.type("cmd Steve /pyc list protection false", "cmd Steve /pyc list reset");
		// reset brings back protection true and no default friends, undoing the false set just
		// before.
		assertEquals("Steve:\n  protection: true\n  friends: []\n", Files.readString(Path.of("plugins/ChestPlugin/playersettings.yml")));
	}

	@Test
	void helpPagesRepliesAndCompletion() throws Exception {
		Console console = new Console("join Steve");
		String page = console.type("cmd Steve /pyc help 3");
		assertTrue(page.startsWith("[Steve] ==============3/3==============\n[Steve] /pyc list protection [true/false]\n"), page);
		// The header line and ten command lines.
		assertEquals(11, page.lines().count());
		assertTrue(console.type("cmd Steve /pyc help 2").startsWith("[Steve] ==============2/3==============\n[Steve] /pyc addFriend"));
		String first = console.type("cmd Steve /pyc help 1");
		String plain = console.type("cmd Steve /pyc help");
		// Both are compared after their first line, the page header, so a plain help matches page
		// 1 in content.
		assertEquals(first.substring(first.indexOf('\n')), plain.substring(plain.indexOf('\n')));
		assertEquals("[Steve] Type /pyc help for the command list [Coming soon]\n", console.type("cmd Steve /pyc"));
		assertEquals("[Steve] [Info] Keyword foo  doesn't exist\n", console.type("cmd Steve /pyc foo"));
		// Completion keeps the keywords starting with a, in the config's order.
		assertEquals("[addFriend, addFriendAll]\n", console.type("tab Steve /pyc a"));

		StringBuilder said = new StringBuilder();
		Mainplugin plugin = Mainplugin.getInstance();
		// said::append makes a sender whose messages collect in said. It is not a Player, so it is
		// turned away.
		new CommandManager(plugin).onCommand(said::append, plugin.getCommand("pyc"), "pyc", new String[] { "help" });
		// substring(2) drops the colour code in front, a section sign and one code character.
		assertEquals("Only a player can use /pyc", said.toString().substring(2));
	}

	@Test
	void friendListsStayFreeOfRepeats() throws Exception {
		new Console("join Steve", "place Steve 10 64 0 CHEST", "place Steve 20 64 0 CHEST");
		JsonHandler json = new JsonHandler();
		LocationChest chest = new LocationChest("world", 10, 64, 0);
		json.addFriend("Alex", "Steve", chest);
		// Adding the same friend twice and then to all chests must still leave Alex only once on
		// each chest.
		json.addFriend("Alex", "Steve", chest);
		json.addFriendToAll("Alex", "Steve");
		assertEquals(List.of("Alex"), json.getChest(chest).get("friends"));
		assertEquals(List.of("Alex"), json.getChest(new LocationChest("world", 20, 64, 0)).get("friends"));
	}

	@Test
	void anUnownedChestCountsAsAnyonesAndLookupsMatchTheWorld() throws Exception {
		new Console("join Steve", "place Steve 10 64 0 CHEST");
		JsonHandler json = new JsonHandler();
		assertFalse(json.isOwner("Alex", 1));
		json.unProtectChest(new LocationChest("world", 10, 64, 0));
		// With Owner None, anyone passes isOwner.
		assertTrue(json.isOwner("Alex", 1));
		assertNull(json.getChest(new LocationChest("world_nether", 10, 64, 0)));
		json.removeChest(new LocationChest("world_nether", 10, 64, 0));
		// A fresh JsonHandler reads the files again, showing that the removal aimed at the nether
		// left the world's chest on disk.
		assertNotNull(new JsonHandler().getChest(new LocationChest("world", 10, 64, 0)));
	}
}
