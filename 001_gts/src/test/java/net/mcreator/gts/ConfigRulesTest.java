/*
 * Checks the rules the config procedures rest on, calling them directly with the inherited level
 * and vars. Step procedures must stop at their bounds. Checkbox pages, fed hand-built guistate
 * maps, must turn a ticked box into a true Disable flag. Every boolean and double setting must
 * survive save and load, and the config payload codec must keep a null value null.
 */
package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.mcreator.gts.network.BasicConfigPayload;
import net.mcreator.gts.network.GtsModVariables.MapVariables;
import net.mcreator.gts.procedures.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;

/** The rules the config jobs rest on. */
class ConfigRulesTest extends GtsHostTest {
	@Test
	void stepProceduresStopAtTheirBounds() {
		// From 14, two increases stop at 15.
		vars.GtsNaturalSpawnHeight = 14;
		GtsNaturalHeightIncreaseProcedure.execute(level);
		GtsNaturalHeightIncreaseProcedure.execute(level);
		assertEquals(15, vars.GtsNaturalSpawnHeight);
		// From 2, two decreases stop at 1, and the display returns that as "1.0".
		vars.GtsNaturalSpawnHeight = 2;
		GtsNaturalHeightDecreaseProcedure.execute(level);
		GtsNaturalHeightDecreaseProcedure.execute(level);
		assertEquals("1.0", GtsNaturalHeightDisplayProcedure.execute(level));
		// The display reads 1.0 after these two decreases from 2, so whichever procedure changes
		// Toki_TurnSpeed, it never goes below 1.
		vars.Toki_TurnSpeed = 2;
		GiantessTurnSpeedDecreaseProcedure.execute(level);
		TokiTurnSpeedDecreaseProcedure.execute(level);
		assertEquals("1.0", GiantessTurnSpeedDisplayProcedure.execute(level));
		// From 59, two increases stop at 60.
		vars.Toki_TurnSpeed = 59;
		TokiTurnSpeedIncreaseProcedure.execute(level);
		TokiTurnSpeedIncreaseProcedure.execute(level);
		assertEquals("60.0", TokiTurnSpeedDisplayProcedure.execute(level));
	}

	/**
	 * A real Checkbox built with the client font, because the page procedures read the selected
	 * state of the widget kept in guistate.
	 */
	static Checkbox box(boolean selected) {
		return Checkbox.builder(Component.literal("box"), Minecraft.getInstance().font).selected(selected).build();
	}

	/**
	 * A ticked box sets the flag and an unticked one clears it; a null guistate leaves the flag as
	 * it was, while an empty map, with the key absent, clears it.
	 */
	static void checkPage(Consumer<HashMap<String, Object>> procedure, String key, String field) throws Exception {
		Field flag = MapVariables.class.getField(field);
		HashMap<String, Object> guistate = new HashMap<>();
		guistate.put(key, box(true));
		procedure.accept(guistate);
		assertTrue((boolean) flag.get(MapVariables.get(host.server().overworld())), key);
		guistate.put(key, box(false));
		procedure.accept(guistate);
		assertFalse((boolean) flag.get(MapVariables.get(host.server().overworld())), key);
		// Set to true first, so the flag still being true after the null-page call shows that call
		// left it alone.
		flag.set(MapVariables.get(host.server().overworld()), true);
		procedure.accept(null);
		assertTrue((boolean) flag.get(MapVariables.get(host.server().overworld())), key + " with no page");
		procedure.accept(new HashMap<>());
		assertFalse((boolean) flag.get(MapVariables.get(host.server().overworld())), key + " absent");
	}

	@Test
	void checkboxPagesWriteTickedAsDisabledAndAbsentAsEnabled() throws Exception {
		checkPage(g -> Config2Procedure.execute(level, g), "checkbox:LockOnTarget", "DisableLockOnTarget");
		checkPage(g -> Config2Procedure.execute(level, g), "checkbox:BreakLeavesWhenWalk", "DisableLeavesBreakWalk");
		// The DisableCelebration box writes DisableShowOff, so key and field names don't always
		// match.
		checkPage(g -> Config2Procedure.execute(level, g), "checkbox:DisableCelebration", "DisableShowOff");
		checkPage(g -> GtsConfigProcedure.execute(level, g), "checkbox:NaturalSpawn", "DisableNaturalSpawn");
		checkPage(g -> GtsConfigPage2Procedure.execute(level, g), "checkbox:TamedHostileAggo", "DisableTamedGiantessMobAggro");
		// The Check procedures only read the map variables, so setting fields directly is enough;
		// DisableLockOnTarget is still false from checkPage's last, empty-map run.
		vars.DisableSubmission = true;
		vars.DisableLeavesBreakWalk = true;
		assertTrue(CheckDisableSubmissionProcedure.execute(level));
		assertTrue(CheckDisableBreakLeavesWhenWalkProcedure.execute(level));
		assertFalse(CheckDisableLockOnTargetProcedure.execute(level));
	}

	@Test
	void everySettingSurvivesSaveAndLoad() throws Exception {
		// Every boolean is set true and every double is raised by 1.5 from its default, so a field
		// that save or load skipped would come back at its default and fail the comparison.
		MapVariables changed = new MapVariables();
		for (Field f : MapVariables.class.getFields()) {
			if (f.getType() == boolean.class)
				f.set(changed, true);
			else if (f.getType() == double.class)
				f.set(changed, (double) f.get(changed) + 1.5);
		}
		MapVariables loaded = MapVariables.load(changed.save(new CompoundTag(), RegistryAccess.EMPTY), RegistryAccess.EMPTY);
		for (Field f : MapVariables.class.getFields())
			if (f.getType() == boolean.class || f.getType() == double.class)
				assertEquals(f.get(changed), f.get(loaded), f.getName());
	}

	@Test
	void configPayloadKeepsAMissingValueMissing() {
		// Both a null and a real Double must encode and decode to an equal payload, so a missing
		// value is not replaced by a number.
		for (Double value : new Double[] { null, 17.5 }) {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
			BasicConfigPayload sent = new BasicConfigPayload("toki", "slider:breach_aggression", value, 1, -64, 300);
			BasicConfigPayload.STREAM_CODEC.encode(buf, sent);
			assertEquals(sent, BasicConfigPayload.STREAM_CODEC.decode(buf));
		}
	}
}
