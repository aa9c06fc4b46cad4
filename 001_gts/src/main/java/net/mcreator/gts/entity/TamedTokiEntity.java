/*
 * A tamed Toki giantess: a TamedGtsEntity that uses the TOKI move set.
 */
package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TamedTokiEntity extends TamedGtsEntity {
	public TamedTokiEntity(EntityType<TamedTokiEntity> type, Level world) {
		super(type, world, GtsAttacks.TOKI);
	}
}
