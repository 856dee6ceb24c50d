/*
 * Starts a Console with no lines, then checks that enabling the plugin already created its two
 * JSON data files and that a joining player is sent the banner and the help hint.
 */
package lu.evlerio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void theServerStartsThePluginAndAJoiningPlayerSeesTheBanner() throws Exception {
		Console console = new Console();
		assertTrue(new File("plugins/ChestPlugin/location.json").exists());
		assertTrue(new File("plugins/ChestPlugin/registeredChests.json").exists());

		String printed = console.type("join Steve");
		assertTrue(printed.contains("[Steve] =================[PYC]================="), printed);
		assertTrue(printed.contains("[Steve] Type /pyc help"), printed);
	}
}
