/*
 * A wild Candy giantess: a HostileGtsEntity that uses the CANDY move set.
 */
package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CandyEntity extends HostileGtsEntity {
	public CandyEntity(EntityType<CandyEntity> type, Level world) {
		super(type, world, GtsAttacks.CANDY);
	}
}
