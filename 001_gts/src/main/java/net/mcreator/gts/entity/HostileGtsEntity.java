package net.mcreator.gts.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A wild giantess: hostile to players, and the only kind the untamed procedures act for. */
public abstract class HostileGtsEntity extends GtsEntity {
	protected HostileGtsEntity(EntityType<? extends HostileGtsEntity> type, Level world) {
		super(type, world);
	}
}
