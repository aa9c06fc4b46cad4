/*
 * A tamed Ara giantess: a TamedGtsEntity that uses the ARA move set.
 */
package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TamedAraEntity extends TamedGtsEntity {
	public TamedAraEntity(EntityType<TamedAraEntity> type, Level world) {
		super(type, world, GtsAttacks.ARA);
	}
}
