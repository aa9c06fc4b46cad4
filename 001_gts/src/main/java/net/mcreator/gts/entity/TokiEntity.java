/*
 * A wild Toki that defines two extra synched booleans, both false at spawn. The explosion-immunity
 * flag counts alongside the persistent-data flag that GtsEntity checks, so either one is enough
 * for her to ignore explosion damage.
 */
package net.mcreator.gts.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TokiEntity extends HostileGtsEntity {
	public static final EntityDataAccessor<Boolean> DATA_AttackCheck = SynchedEntityData.defineId(TokiEntity.class, EntityDataSerializers.BOOLEAN);
	public static final EntityDataAccessor<Boolean> DATA_ExplosionImmunityCheck = SynchedEntityData.defineId(TokiEntity.class, EntityDataSerializers.BOOLEAN);

	public TokiEntity(EntityType<TokiEntity> type, Level world) {
		super(type, world, GtsAttacks.TOKI);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_AttackCheck, false);
		builder.define(DATA_ExplosionImmunityCheck, false);
	}

	@Override
	protected boolean isExplosionImmune() {
		// Example: with the persistent flag false and the synched flag true, this returns true and
		// hurt rejects the explosion.
		return super.isExplosionImmune() || this.entityData.get(DATA_ExplosionImmunityCheck);
	}
}
