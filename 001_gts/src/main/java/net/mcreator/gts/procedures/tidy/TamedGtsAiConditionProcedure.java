/*
 * Two gates on a tamed giantess's behaviour. Both return false for a null entity, and both require
 * it to be awake (the DATA_Sleep synced value off) and to carry no passenger.
 */
package net.mcreator.gts.procedures.tidy;

import net.mcreator.gts.entity.TamedGtsEntity;
import net.mcreator.gts.network.GtsModVariables;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.LevelAccessor;

public class TamedGtsAiConditionProcedure {

    /**
     * canAi also fails while the current target is an armor stand; a null target passes.
     */
    public static boolean canAi(TamedGtsEntity tamedGts) {
        if (tamedGts == null)
            return false;

        boolean awake = !tamedGts.getEntityData().get(TamedGtsEntity.DATA_Sleep);
        boolean unridden = tamedGts.getFirstPassenger() == null;
        boolean notTargetingArmorStand = !(tamedGts.getTarget() instanceof ArmorStand);

        return awake && unridden && notTargetingArmorStand;
    }

    /**
     * canAggro replaces the armor stand rule with the world's DisableTamedGiantessMobAggro option.
     */
    public static boolean canAggro(LevelAccessor world, TamedGtsEntity tamedGts) {
        if (tamedGts == null)
            return false;

        boolean awake = !tamedGts.getEntityData().get(TamedGtsEntity.DATA_Sleep);
        boolean unridden = tamedGts.getFirstPassenger() == null;
        boolean aggroEnabled = !GtsModVariables.MapVariables.get(world).DisableTamedGiantessMobAggro;

        return awake && unridden && aggroEnabled;
    }
}
