/*
 * A wild Ara giantess: a HostileGtsEntity that uses the ARA move set.
 */
package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AraEntity extends HostileGtsEntity {
	public AraEntity(EntityType<AraEntity> type, Level world) {
		super(type, world, GtsAttacks.ARA);
	}
}
