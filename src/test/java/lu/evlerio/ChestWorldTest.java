/*
 * Drives the world events through a Console (placing, breaking, opening, hopper pulls and
 * explosions) and checks the messages, the outcome words printed for each event, and the records
 * left in location.json and registeredChests.json. location.json holds one entry per chest block,
 * each pointing by rcid to a registration in registeredChests.json, so both halves of a double
 * chest share one registration. The last two tests call LocationChest directly, without a server.
 */
package lu.evlerio;

import static lu.evlerio.Console.list;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Chest;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import lu.evlerio.chestplugin.ChestProperties;
import lu.evlerio.chestplugin.LocationChest;

/** Chests in the world: the listeners BlockEvents, ExternalEvents and LoginEvent. */
class ChestWorldTest {

	@Test
	void aPlacedChestIsRegisteredAndAHalfJoinsOnlyTheOwnersChest() throws Exception {
		Console console = new Console("join Steve", "join Alex");
		assertEquals("[Steve] Chest placed Status protected\nplaced\n", console.type("place Steve 10 64 0 CHEST"));
		assertEquals("[Steve] Chest placed Status protected\nplaced\n", console.type("place Steve 9 64 0 CHEST LEFT NORTH"));
		// There is one registration for both halves, because the LEFT half at 9 facing NORTH has
		// its partner at 10, Steve's own chest.
		assertEquals(1, list("registeredChests.json", "registeredChests").size());
		for (Object location : list("location.json", "Location"))
			assertEquals(1L, ((JSONObject) location).get("rcid"));

		// A RIGHT half facing NORTH at 11 has its partner at 10, which is Steve's, so Alex is
		// refused and no location is written.
		String refused = console.type("place Alex 11 64 0 CHEST RIGHT NORTH");
		assertEquals("[Alex] You're not the Owner of that other Chest\ncancelled\n", refused);
		assertEquals(2, list("location.json", "Location").size());
	}

	@Test
	void theOwnerOrAnOperatorBreaksAChestAndOthersOnlyAnUnownedOne() throws Exception {
		Console console = new Console("join Steve", "join Alex", "join Op", "op Op", "place Steve 10 64 0 CHEST",
				"place Steve 9 64 0 CHEST LEFT NORTH", "place Steve 30 64 0 CHEST", "place Steve 40 64 0 CHEST");
		assertEquals("[Alex] You're not the Owner of that Chest\ncancelled\n", console.type("break Alex 10 64 0"));

		assertEquals("[Steve] Chest destroyed\nbroken\n", console.type("break Steve 9 64 0"));
		// Breaking one half turns the other half's location record back into a single chest.
		JSONObject left = (JSONObject) list("location.json", "Location").get(0);
		assertEquals(10L, left.get("x"));
		assertEquals("SINGLE", ((JSONObject) left.get("properties")).get("type"));

		assertEquals("[Op] Chest destroyed\nbroken\n", console.type("break Op 30 64 0"));
		console.type("look Steve 40 64 0", "cmd Steve /pyc unprotect");
		assertEquals("[Alex] Chest destroyed\nbroken\n", console.type("break Alex 40 64 0"));
		// Of the three registrations, the chests at 30 and 40 are gone and only the one at 10
		// stays.
		assertEquals(1, list("registeredChests.json", "registeredChests").size());
	}

	@Test
	void breakingEitherHalfOfADoubleChestLeavesTheOtherHalfsUid() throws Exception {
		Console console = new Console("join Steve");
		// 127 single chests first, so that the double chests' location uids pass 127, the last cached Long.
		for (int x = 0; x < 254; x += 2)
			console.type("place Steve " + x + " 70 0 CHEST");
		// Each pair loses a different half, first the one placed second and then the one placed
		// first, so keeping the other half is checked both ways round.
		console.type("place Steve 0 64 0 CHEST", "place Steve 1 64 0 CHEST RIGHT NORTH", "break Steve 1 64 0",
				"place Steve 0 64 5 CHEST", "place Steve 1 64 5 CHEST RIGHT NORTH", "break Steve 0 64 5");
		JSONArray records = list("registeredChests.json", "registeredChests");
		// Index 127 is the 128th registration, the first double chest, still holding location 128
		// of its half at 0 64 0. Index 128 keeps 130, the half at 1 64 5. Long.valueOf caches only
		// -128 to 127, so these equal values are not shared objects.
		assertEquals(List.of(128L), ((JSONObject) records.get(127)).get("location"));
		assertEquals(List.of(130L), ((JSONObject) records.get(128)).get("location"));
	}

	@Test
	void theDataFilesAreClosedOnceRead() throws Exception {
		new Console("join Steve", "place Steve 10 64 0 CHEST", "hopper 10 64 0", "cmd Steve /pyc isOp");
		List<String> open = new ArrayList<>();
		// Linux shows each open descriptor of the process as a link in /proc/self/fd to the file
		// it holds open.
		for (File fd : new File("/proc/self/fd").listFiles())
			if (Files.isSymbolicLink(fd.toPath()) && Files.readSymbolicLink(fd.toPath()).toString().contains(".json"))
				open.add(Files.readSymbolicLink(fd.toPath()).toString());
		assertEquals(List.of(), open);
	}

	@Test
	void aProtectedChestOpensOnlyForItsOwnerFriendsAndOperators() throws Exception {
		Console console = new Console("join Steve", "join Alex", "join Bob", "join Op", "op Op",
				"place Steve 10 64 0 CHEST", "look Steve 10 64 0", "cmd Steve /pyc addFriend Bob");
		assertEquals("[Alex] Chest is protected Owner: Steve\ncancelled\n", console.type("open Alex 10 64 0"));
		assertEquals("opened\n", console.type("open Steve 10 64 0"));
		assertEquals("opened\n", console.type("open Bob 10 64 0"));
		// An operator is let in with a notice, while the owner and the friend Bob open without a
		// message.
		assertEquals("[Op] Operator access granted\nopened\n", console.type("open Op 10 64 0"));

		console.type("cmd Steve /pyc unprotect");
		assertEquals("opened\n", console.type("open Alex 10 64 0"));
	}

	@Test
	void aHopperPullsOnlyFromAnUnprotectedChest() throws Exception {
		Console console = new Console("join Steve", "place Steve 10 64 0 CHEST");
		assertEquals("cancelled\n", console.type("hopper 10 64 0"));
		console.type("look Steve 10 64 0", "cmd Steve /pyc unprotect");
		assertEquals("moved\n", console.type("hopper 10 64 0"));
	}

	@Test
	void anExplosionSparesProtectedChests() throws Exception {
		Console console = new Console("join Steve", "place Steve 10 64 0 CHEST", "place Steve 11 64 0 STONE");
		assertEquals("destroyed 11 64 0\nspared 10 64 0\n", console.type("explode 10 64 0 11 64 0"));
		// An unprotected chest goes with its record, so a chest placed there later is protected.
		console.type("place Steve 20 64 0 CHEST", "look Steve 20 64 0", "cmd Steve /pyc unprotect");
		assertEquals("destroyed 20 64 0\n", console.type("explode 20 64 0"));
		console.type("place Steve 20 64 0 CHEST");
		assertEquals("cancelled\n", console.type("hopper 20 64 0"));
	}

	@Test
	void thePlayersSettingsReachTheChestsPlacedNext() throws Exception {
		Console console = new Console("join Steve", "join Alex", "join Bob", "cmd Steve /pyc list addfriends Bob",
				"place Steve 10 64 0 CHEST");
		// Bob was in Steve's default friends before the chest was placed, so the chest gets him as
		// a friend while Alex stays out.
		assertEquals("opened\n", console.type("open Bob 10 64 0"));
		assertTrue(console.type("open Alex 10 64 0").endsWith("cancelled\n"));

		console.type("cmd Steve /pyc list protection false", "place Steve 20 64 0 CHEST");
		assertEquals("opened\n", console.type("open Alex 20 64 0"));
		// Index 1 is the chest at 20, placed with protection off, so it is stored with Owner None.
		assertEquals("None", ((JSONObject) list("registeredChests.json", "registeredChests").get(1)).get("Owner"));
	}

	@ParameterizedTest
	@CsvSource({ "NORTH,RIGHT,9,0,LEFT", "NORTH,LEFT,11,0,RIGHT", "EAST,RIGHT,10,-1,LEFT", "EAST,LEFT,10,1,RIGHT",
			"SOUTH,RIGHT,11,0,LEFT", "SOUTH,LEFT,9,0,RIGHT", "WEST,RIGHT,10,1,LEFT", "WEST,LEFT,10,-1,RIGHT" })
	void theOtherHalfOfADoubleChestIsBesideItWithTheOppositeHalf(BlockFace facing, Chest.Type type, int x, int z,
			Chest.Type other) {
		// In the first row, a RIGHT half facing NORTH at x 10 has its LEFT partner at x 9 with the
		// same z. Facing EAST or WEST, the offset moves to z instead.
		LocationChest partner = new LocationChest("world", 10, 64, 0, new ChestProperties(type, facing)).returnCordsSecondChest();
		assertEquals(new LocationChest("world", x, 64, z), partner);
		assertEquals(other, partner.getProperties().getType());
		assertEquals(facing, partner.getProperties().getFacing());
		// A single chest has no partner, so the result is null.
		assertNull(new LocationChest("world", 10, 64, 0, new ChestProperties(Chest.Type.SINGLE, facing)).returnCordsSecondChest());
	}

	@Test
	void chestLocationsAreEqualByWorldAndPositionAlone() {
		LocationChest one = new LocationChest("world", 1, 2, 3, new ChestProperties(Chest.Type.LEFT, BlockFace.EAST));
		LocationChest same = new LocationChest("world", 1, 2, 3);
		// Properties and uid differ from one, yet equals and hashCode ignore both.
		same.setUid(7);
		assertEquals(one, same);
		assertEquals(one.hashCode(), same.hashCode());
		assertNotEquals(one, new LocationChest("nether", 1, 2, 3));
		assertNotEquals(one, new LocationChest("world", 1, 2, 4));
	}
}
