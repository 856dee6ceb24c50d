/*
 * Drives the chest screens through a fresh Console and checks what each player is shown: the
 * title, then one line per filled slot giving the slot, the material and the name. Screens are
 * called on one ChestOptions held for a player. Other players' screens are opened on separate
 * ChestOptions in between, to show that the held one keeps its own chest and page. Uids count from
 * 1 in placing order.
 */
package lu.evlerio;

import static lu.evlerio.Console.list;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

import lu.evlerio.chestGui.ChestGui;
import lu.evlerio.chestGui.ChestOptions;
import lu.evlerio.chestplugin.Mainplugin;

/** The chest screens of chestGui, called directly: nothing in this version opens them. */
class ChestGuiTest {

	@Test
	void thePlayersChestListLeadsToAChestWhoseFriendsAreKept() throws Exception {
		Console console = new Console("join Steve", "join Alex", "place Steve 10 64 0 CHEST", "place Alex 20 64 0 CHEST",
				"place Steve 30 64 0 CHEST");
		Player steve = console.player("Steve");
		ChestOptions options = new ChestOptions(Mainplugin.getInstance());
		// Alex's chest was placed second and took uid 2, so Steve's list shows uids 1 and 3 in the
		// first slots, with HOME and QUIT in the bottom row of the 54-slot screen.
		options.getChestList(steve);
		assertEquals("[Steve] sees \"ChestList\"\n  0 CHEST \"UID: 1\"\n  1 CHEST \"UID: 3\"\n  49 BEACON \"HOME\"\n"
				+ "  53 BARRIER \"QUIT\"\n", console.type());

		options.getChest(steve, 3);
		String chest = console.type();
		assertTrue(chest.startsWith("[Steve] sees \"Chest 3\"\n  0 RED_STAINED_GLASS_PANE \"No Friends\"\n"), chest);
		assertTrue(chest.contains("\"Chest list\"") && chest.contains("\"Remove Friend\"") && chest.contains("\"Add Friend\""), chest);
		// Alex opening his own chest meanwhile leaves Steve's menu on Steve's chest.
		new ChestOptions(Mainplugin.getInstance()).getChest(console.player("Alex"), 2);
		console.type();

		options.addFriend("Alex");
		// Index 2 is the third record, uid 3, so the friend went onto Steve's chest and not onto
		// Alex's chest 2, the last one opened.
		assertEquals(List.of("Alex"), ((JSONObject) list("registeredChests.json", "registeredChests").get(2)).get("friends"));
		assertEquals("[Steve] [3] Owner: Steve  Friends:  [\"Alex\"]\n", console.type("look Steve 30 64 0", "cmd Steve /pyc info"));
		options.removeFriend("Alex");
		assertEquals("[Steve] [3] Owner: Steve  Friends:  []\n", console.type("cmd Steve /pyc info"));
	}

	@Test
	void aChestListLongerThanAPageGoesOnToTheNext() throws Exception {
		Console console = new Console("join Steve", "join Alex", "place Alex 100 64 0 CHEST");
		// Alex's chest took uid 1, so Steve's chest at x gets uid x + 2. That gives uids 2 to 47,
		// one more than chest slots 0 to 44 hold, so the page gains a Next banner and QUIT moves
		// to 52.
		for (int x = 0; x < 46; x++)
			console.type("place Steve " + x + " 64 0 CHEST");
		ChestOptions options = new ChestOptions(Mainplugin.getInstance());
		options.getChestList(console.player("Steve"));
		String first = console.type();
		assertTrue(first.contains("  44 CHEST \"UID: 46\"\n  49 BEACON \"HOME\"\n  52 BARRIER \"QUIT\"\n  53 BLUE_BANNER \"Next\"\n"), first);
		// The chest at x 45 is uid 47, the 46th. With 45 chests left they fill one page exactly.
		console.type("break Steve 45 64 0");
		new ChestOptions(Mainplugin.getInstance()).getChestList(console.player("Steve"));
		assertTrue(console.type().endsWith("  44 CHEST \"UID: 46\"\n  49 BEACON \"HOME\"\n  53 BARRIER \"QUIT\"\n"), "45 chests fill one page");

		// Steve's page stays his own while Alex opens his chest list.
		options.setNextPage();
		new ChestOptions(Mainplugin.getInstance()).getChestList(console.player("Alex"));
		console.type();
		// The expected page still lists uid 47, broken above, because options was opened before
		// the break and pages through the chests it listed then.
		options.getNextPage(console.player("Steve"));
		assertEquals("[Steve] sees \"ChestList\"\n  0 CHEST \"UID: 47\"\n  45 YELLOW_BANNER \"Previous\"\n  49 BEACON \"HOME\"\n"
				+ "  53 BARRIER \"QUIT\"\n", console.type());
	}

	@Test
	void theAddFriendPageOffersEachKnownPlayerOnceAndNoFriend() throws Exception {
		Console console = new Console("join Steve", "join Alex", "join Bob", "place Steve 10 64 0 CHEST");
		ChestOptions options = new ChestOptions(Mainplugin.getInstance());
		options.getChest(console.player("Steve"), 1);
		options.addFriend("Alex");
		console.type();
		options.openAddFriend(console.player("Steve"));
		String page = console.type();
		// Players come in join order, so Steve, the owner, is first and Bob second. Alex is left
		// out as a friend already, and the next filled slot is 30.
		assertTrue(page.startsWith("[Steve] sees \"Add Friends\"\n  0 PLAYER_HEAD \"Steve\"\n  1 PLAYER_HEAD \"Bob\"\n  30 "), page);
	}

	@Test
	void theMenuAndTheConfigPageShowAllTheirChoices() throws Exception {
		Console console = new Console("join Steve");
		new ChestGui().openInventory(console.player("Steve"));
		String menu = console.type();
		assertTrue(menu.startsWith("[Steve] sees \"ChestGUI\"\n  0 CHEST \"Chest list\"\n  1 PAPER \"Config\"\n  2 BLUE_STAINED_GLASS_PANE"), menu);
		assertTrue(menu.endsWith("  7 BLUE_STAINED_GLASS_PANE \"\"\n  8 BARRIER \"QUIT\"\n"), menu);

		new ChestOptions(Mainplugin.getInstance()).openConfig(console.player("Steve"));
		String config = console.type();
		assertTrue(config.startsWith("[Steve] sees \"Config\"\n"), config);
		for (String choice : List.of("1 DIAMOND_CHESTPLATE \"Protection\"", "6 GOLD_BLOCK \"Add Friends\"", "4 IRON_BLOCK \"Remove Friends\""))
			assertTrue(config.contains(choice), config);
		// The Config screen has 18 slots, with HOME in the middle of the bottom row at 13 and QUIT
		// at its end at 17.
		assertTrue(config.endsWith("  13 BEACON \"HOME\"\n  17 BARRIER \"QUIT\"\n"), config);
	}
}
