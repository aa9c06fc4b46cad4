/*
 * A tamed Candy giantess: a TamedGtsEntity that uses the CANDY move set.
 */
package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TamedCandyEntity extends TamedGtsEntity {
	public TamedCandyEntity(EntityType<TamedCandyEntity> type, Level world) {
		super(type, world, GtsAttacks.CANDY);
	}
}
