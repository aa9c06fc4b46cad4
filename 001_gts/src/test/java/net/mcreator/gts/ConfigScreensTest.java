/*
 * Drives the config screens through the hosted client as a player would: typing /gtsconfig,
 * clicking labelled widgets, pressing Escape and dragging sliders. Each outcome is then checked on
 * both the server's and the client's map variables. The click helper fails when no widget has the
 * label, and otherwise ticks twice so the change can reach the server and come back. The label
 * helper reads a toggle's text from the open menu's guistate, and TOGGLES drives the walk through
 * every page. Other tests cover registration, sliders and reset, persistence across a reload, and
 * the second Toki page opened on its own.
 */
package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.gts.client.gui.MainConfigScreen;
import net.mcreator.gts.client.gui.TokiConfigMenu2Screen;
import net.mcreator.gts.client.gui.TokiConfigScreen;
import net.mcreator.gts.network.GtsModVariables.MapVariables;
import net.mcreator.gts.network.handlers.MenuUtils;
import net.mcreator.gts.world.inventory.TokiConfigMenu2Menu;
import net.mcreator.gts.world.inventory.BasicMenu;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import standin.ScreenPrinter;

/** The config jobs, run through the stand-in host as a player would. */
class ConfigScreensTest extends GtsHostTest {
	/**
	 * The settings as the server overworld holds them; tests compare this with client() to show
	 * that a change was synced.
	 */
	static MapVariables server() {
		return MapVariables.get(host.server().overworld());
	}

	static MapVariables client() {
		return MapVariables.get(host.client().level);
	}

	static Screen screen() {
		return host.client().screen;
	}

	static String shown() {
		return ScreenPrinter.describe(screen());
	}

	/**
	 * Two ticks give the click time to reach the server and the synced values time to come back
	 * before any assertion.
	 */
	static void click(String label) {
		assertTrue(ScreenPrinter.click(screen(), label), () -> "no \"" + label + "\" on\n" + shown());
		host.tick(2);
	}

	// A toggle's label, wherever its row is scrolled: the menu keeps every control under its id.
	static String label(String start) {
		// Assumes the open screen's menu is a BasicMenu and that each guistate value is an
		// AbstractWidget; orElseThrow fails the test when no label starts with the name followed
		// by a colon.
		return ((BasicMenu) ((AbstractContainerScreen<?>) screen()).getMenu()).guistate.values().stream().map(w -> ((AbstractWidget) w).getMessage().getString())
				.filter(m -> m.startsWith(start + ":")).findFirst().orElseThrow();
	}

	static void openMain() {
		host.chat("/gtsconfig");
		host.tick(2);
	}

	@Test
	void modLoadsWithItsRegistriesAndPayloads() {
		// Each payload and menu id is checked under the gts namespace, so renaming a registration
		// breaks this test.
		for (String id : List.of("gts_basic_config_payload", "key_breach_attack", "key_player_struggle_key", "saved_data_sync", "toki_config_menu_2_buttons"))
			assertTrue(NetworkRegistry.isRegistered(ResourceLocation.fromNamespaceAndPath("gts", id)), id);
		for (String id : List.of("main_config", "behavior_config", "spawning_config", "difficulty_config", "tamed_config", "toki_config", "candy_config", "ara_config", "toki_config_menu_2"))
			assertNotNull(BuiltInRegistries.MENU.get(ResourceLocation.fromNamespaceAndPath("gts", id)), id);
		assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("gts", "toki_disk")));
		assertNotNull(BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.fromNamespaceAndPath("gts", "gts_timer")));
	}

	@Test
	void gtsconfigOpensTheMainScreen() {
		openMain();
		assertInstanceOf(MainConfigScreen.class, screen());
		String text = shown();
		for (String label : List.of("GTS Config", "Behavior", "Spawning", "Difficulty", "Tamed", "Toki", "Candy", "Ara", "Reset", "Done"))
			assertTrue(text.contains(label), label + " missing in\n" + text);
		// Nine buttons: the seven pages, Reset and Done.
		assertEquals(9, text.lines().filter(l -> l.contains("button (Button)")).count(), text);
	}

	@Test
	void mainButtonsOpenTheirPagesAndTheFooterGoesBack() {
		openMain();
		for (String page : List.of("Behavior", "Spawning", "Difficulty", "Tamed", "Toki", "Candy", "Ara")) {
			click(page);
			assertFalse(screen() instanceof MainConfigScreen, page);
			// Every sub-page has a Main button that leads back to the main screen.
			click("Main");
			assertInstanceOf(MainConfigScreen.class, screen(), page);
		}
		click("Done");
		assertNull(screen());
		openMain();
		// Escape must close the screen and also leave the player with no open container menu.
		screen().keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		host.tick(2);
		assertNull(screen());
		assertNull(host.player().containerMenu);
	}

	// Each page's toggles with the setting they flip. A Disable flag shows Enabled while it is off.
	static final String[][] TOGGLES = { { "Behavior", "Stomach Sounds", "DisableStomachSound" }, { "Behavior", "Belch Sounds", "DisableBelch" },
			{ "Behavior", "Clothing Damage", "DisableClothingDamage" }, { "Behavior", "Break Leaves", "DisableLeavesBreakWalk" }, { "Behavior", "Lock Onto Target", "DisableLockOnTarget" },
			{ "Behavior", "Eat by Health", "DisableEatDependsOnHealth" }, { "Spawning", "Raid Size Increase", "DisableRaidWaveSizeChange" }, { "Spawning", "Natural Spawning", "DisableNaturalSpawn" },
			{ "Spawning", "Biome-Dependent", "DisableGtsBiomeSpawn" }, { "Difficulty", "Chance Escape", "ChancedBasedGrabEscape" }, { "Difficulty", "Eating Clears Inv", "EatDestroysInventory" },
			{ "Tamed", "Friendly Fire", "DisableTamedGiantessFriendlyFire" }, { "Tamed", "Hunt Monsters", "DisableTamedGiantessMobAggro" }, { "Tamed", "Breach Attack", "DisableTamedGiantessBreach" },
			{ "Toki", "Stomp", "DisableStep" }, { "Toki", "Kick", "DisableKick" }, { "Toki", "Ground Slam", "DisableSit" }, { "Toki", "Gun Slap", "DisableGunSlap" }, { "Toki", "Gun Smash", "DisableGunSmash" },
			{ "Toki", "Throw", "DisableThrow" }, { "Toki", "Snipe", "DisableSniper" }, { "Toki", "Drones", "DisableDrone" }, { "Toki", "Spit", "DisableSpit" }, { "Toki", "Eat", "DisableVore" },
			{ "Toki", "Breach", "DisableTokiBreach" }, { "Toki", "Celebrate", "DisableShowOff" }, { "Candy", "Stomp", "DisableCandyStep" }, { "Candy", "Kick", "DisableCandyKick" },
			{ "Candy", "Ground Slam", "DisableCandyShockWave" }, { "Candy", "Upper Swipe", "DisableCandySwipe" }, { "Candy", "Upper Smash", "DisableCandySmash" }, { "Candy", "Thunder Magic", "DisableCandyThunderMagic" },
			{ "Candy", "Heart Magic", "DisableCandyHeartMagic" }, { "Candy", "Spit", "DisableCandySpit" }, { "Candy", "Eat", "DisableCandyVore" }, { "Candy", "Breach", "DisableCandyBreach" },
			{ "Ara", "Stomp", "DisableAraStep" }, { "Ara", "Lower Tail Swipe", "DisableAraTailSwipe" }, { "Ara", "Middle Tail Swipe", "DisableAraTailWaistSlap" }, { "Ara", "Above Attack", "DisableAraAboveAttack" },
			{ "Ara", "Tail Squeeze", "DisableAraTailSqueeze" }, { "Ara", "Lower Grab", "DisableAraLowGrab" }, { "Ara", "Middle Grab", "DisableAraWaistGrab" }, { "Ara", "Chomp", "DisableAraChomp" },
			{ "Ara", "Eat", "DisableAraEat" }, { "Ara", "Breach", "DisableAraBreach" }, { "Ara", "Teleport", "DisableAraTeleport" } };

	@Test
	void togglesFlipTheirSettingOnBothSides() throws Exception {
		openMain();
		String page = null;
		for (String[] toggle : TOGGLES) {
			// Pages are visited in TOGGLES order and Main is clicked only when the page changes,
			// so rows of one page must stay together.
			if (!toggle[0].equals(page)) {
				if (page != null)
					click("Main");
				click(page = toggle[0]);
			}
			var field = MapVariables.class.getField(toggle[2]);
			// For a Disable flag the label reads Enabled while the flag is false; for the others,
			// such as EatDestroysInventory, the label follows the flag directly.
			boolean disableFlag = toggle[2].startsWith("Disable");
			// Two clicks per toggle, the first setting it true and the second false, so every
			// toggle ends at the false it started from.
			for (boolean flag : new boolean[] { true, false }) {
				assertEquals(toggle[1] + (flag == disableFlag ? ": Enabled" : ": Disabled"), label(toggle[1]));
				click(toggle[1]);
				assertEquals(flag, (boolean) field.get(server()), toggle[2]);
				assertEquals(flag, (boolean) field.get(client()), toggle[2]);
			}
		}
	}

	@Test
	void slidersStoreOnReleaseTooltipsShowAndResetRestoresDefaults() {
		openMain();
		click("Toki");
		assertInstanceOf(TokiConfigScreen.class, screen());
		assertTrue(shown().contains("tooltip \""), shown());
		// Drags the slider to 25; the two ticks let the release send the value on.
		assertTrue(ScreenPrinter.slide(screen(), "Breach Aggression", 25));
		host.tick(2);
		assertTrue(shown().contains("\"Breach Aggression: 25\""), shown());
		assertTrue(shown().contains("tooltip \"Lets a tamed Toki blast"), shown());
		assertEquals(25, server().TokiBreachAggression);
		assertEquals(25, client().TokiBreachAggression);
		// Kick turns DisableKick on, so Reset must clear a flag as well as the slider.
		click("Kick");
		click("Main");
		click("Reset");
		// The expected default comes from a fresh MapVariables, the same source Reset copies from.
		assertEquals(new MapVariables().TokiBreachAggression, server().TokiBreachAggression);
		assertFalse(server().DisableKick);
		assertFalse(client().DisableKick);
		assertEquals(new MapVariables().TokiBreachAggression, client().TokiBreachAggression);
	}

	@Test
	void settingsSurviveAReloadAndReachAPlayerWhoLogsIn() {
		// Values set straight on the server copy reach clients only through syncData; after the
		// save and reload both sides must still hold them.
		server().DisableCandyVore = true;
		server().EscapeDifficulty = 3.5;
		server().syncData(host.server().overworld());
		host.saveAndReload();
		host.tick();
		assertTrue(server().DisableCandyVore);
		assertEquals(3.5, server().EscapeDifficulty);
		assertTrue(client().DisableCandyVore);
		assertEquals(3.5, client().EscapeDifficulty);
	}

	@Test
	void tokiPageTwoShowsSavesAndStepsTheTurnSpeed() {
		// Synced and ticked before the menu opens, because page two's checkboxes show the settings
		// as they are when it opens.
		server().DisableBelch = true;
		server().Toki_TurnSpeed = 59;
		server().syncData(host.server().overworld());
		host.tick();
		var player = host.player();
		// Opened through MenuUtils rather than a button, with the player's position as the menu's
		// block position.
		MenuUtils.openMenu(TokiConfigMenu2Menu::new, player.getX(), player.getY(), player.getZ(), player, "TokiConfigMenu2");
		host.tick(2);
		assertInstanceOf(TokiConfigMenu2Screen.class, screen());
		// Read from the menu class's static guistate, where the screen puts its checkboxes.
		assertTrue(((Checkbox) TokiConfigMenu2Menu.guistate.get("checkbox:DisableBelch")).selected());
		assertFalse(((Checkbox) TokiConfigMenu2Menu.guistate.get("checkbox:LockOnTarget")).selected());
		assertTrue(shown().contains("\"59.0\""), shown());
		// From 59, two presses stop at the cap of 60.
		click("+");
		click("+");
		assertEquals(60, server().Toki_TurnSpeed);
		assertTrue(shown().contains("\"60.0\""), shown());
		click("-");
		assertEquals(59, server().Toki_TurnSpeed);
		// The lock-on box is stored only when Previous leaves the page, and DisableBelch, left
		// untouched, stays true.
		click("Lock");
		click("Previous");
		assertTrue(server().DisableLockOnTarget);
		assertTrue(server().DisableBelch);
		assertInstanceOf(TokiConfigScreen.class, screen());
	}
}
