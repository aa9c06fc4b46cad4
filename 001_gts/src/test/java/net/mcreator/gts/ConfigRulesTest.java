package net.mcreator.gts;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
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
import net.minecraft.server.level.ServerLevel;
import standin.StandInHost;

/** The rules the config jobs rest on. */
class ConfigRulesTest {
	static final StandInHost host = StandInHost.start();
	ServerLevel world;
	MapVariables vars;

	@BeforeEach
	void newWorld() {
		host.newWorld("Steve");
		world = host.server().overworld();
		vars = MapVariables.get(world);
	}

	@Test
	void stepProceduresStopAtTheirBounds() {
		vars.GtsNaturalSpawnHeight = 14;
		GtsNaturalHeightIncreaseProcedure.execute(world);
		GtsNaturalHeightIncreaseProcedure.execute(world);
		assertEquals(15, vars.GtsNaturalSpawnHeight);
		vars.GtsNaturalSpawnHeight = 2;
		GtsNaturalHeightDecreaseProcedure.execute(world);
		GtsNaturalHeightDecreaseProcedure.execute(world);
		assertEquals("1.0", GtsNaturalHeightDisplayProcedure.execute(world));
		vars.Toki_TurnSpeed = 2;
		GiantessTurnSpeedDecreaseProcedure.execute(world);
		TokiTurnSpeedDecreaseProcedure.execute(world);
		assertEquals("1.0", GiantessTurnSpeedDisplayProcedure.execute(world));
		vars.Toki_TurnSpeed = 59;
		TokiTurnSpeedIncreaseProcedure.execute(world);
		TokiTurnSpeedIncreaseProcedure.execute(world);
		assertEquals("60.0", TokiTurnSpeedDisplayProcedure.execute(world));
	}

	static Checkbox box(boolean selected) {
		return Checkbox.builder(Component.literal("box"), Minecraft.getInstance().font).selected(selected).build();
	}

	static void checkPage(Consumer<HashMap<String, Object>> procedure, String key, String field) throws Exception {
		Field flag = MapVariables.class.getField(field);
		HashMap<String, Object> guistate = new HashMap<>();
		guistate.put(key, box(true));
		procedure.accept(guistate);
		assertTrue((boolean) flag.get(MapVariables.get(host.server().overworld())), key);
		guistate.put(key, box(false));
		procedure.accept(guistate);
		assertFalse((boolean) flag.get(MapVariables.get(host.server().overworld())), key);
		flag.set(MapVariables.get(host.server().overworld()), true);
		procedure.accept(null);
		assertTrue((boolean) flag.get(MapVariables.get(host.server().overworld())), key + " with no page");
		procedure.accept(new HashMap<>());
		assertFalse((boolean) flag.get(MapVariables.get(host.server().overworld())), key + " absent");
	}

	@Test
	void checkboxPagesWriteTickedAsDisabledAndAbsentAsEnabled() throws Exception {
		checkPage(g -> Config2Procedure.execute(world, g), "checkbox:LockOnTarget", "DisableLockOnTarget");
		checkPage(g -> Config2Procedure.execute(world, g), "checkbox:BreakLeavesWhenWalk", "DisableLeavesBreakWalk");
		checkPage(g -> Config2Procedure.execute(world, g), "checkbox:DisableCelebration", "DisableShowOff");
		checkPage(g -> GtsConfigProcedure.execute(world, g), "checkbox:NaturalSpawn", "DisableNaturalSpawn");
		checkPage(g -> GtsConfigPage2Procedure.execute(world, g), "checkbox:TamedHostileAggo", "DisableTamedGiantessMobAggro");
		vars.DisableSubmission = true;
		vars.DisableLeavesBreakWalk = true;
		assertTrue(CheckDisableSubmissionProcedure.execute(world));
		assertTrue(CheckDisableBreakLeavesWhenWalkProcedure.execute(world));
		assertFalse(CheckDisableLockOnTargetProcedure.execute(world));
	}

	@Test
	void everySettingSurvivesSaveAndLoad() throws Exception {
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
		for (Double value : new Double[] { null, 17.5 }) {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
			BasicConfigPayload sent = new BasicConfigPayload("toki", "slider:breach_aggression", value, 1, -64, 300);
			BasicConfigPayload.STREAM_CODEC.encode(buf, sent);
			assertEquals(sent, BasicConfigPayload.STREAM_CODEC.decode(buf));
		}
	}
}
