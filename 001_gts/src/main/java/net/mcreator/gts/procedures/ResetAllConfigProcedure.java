package net.mcreator.gts.procedures;

import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;

public class ResetAllConfigProcedure {
	public static void execute(LevelAccessor world) {
		// The defaults are the field initialisers of MapVariables, so a fresh instance's values are
		// copied over every setting, then sent once.
		GtsModVariables.MapVariables vars = GtsModVariables.MapVariables.get(world);
		vars.read(new GtsModVariables.MapVariables().save(new CompoundTag(), null), null);
		vars.syncData(world);
	}
}
