/*
 * A wild Firefly giantess: a HostileGtsEntity that uses the FIREFLY move set.
 */
package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FireflyEntity extends HostileGtsEntity {
	public FireflyEntity(EntityType<FireflyEntity> type, Level world) {
		super(type, world, GtsAttacks.FIREFLY);
	}
}
