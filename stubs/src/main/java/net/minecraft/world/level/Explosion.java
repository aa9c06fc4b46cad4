// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: an explosion; with no blocks in the flat world it only hurts and pushes entities.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final Vec3 center;
	private final float radius;
	private final DamageSource damageSource;

	public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) {
		this.level = level;
		this.source = source;
		this.center = new Vec3(x, y, z);
		this.radius = radius;
		this.damageSource = level.damageSources().explosion(source, source);
	}

	/** Entities within twice the radius take (i² + i) / 2 × 7 × 2r + 1 damage, i = 1 - distance / 2r, and are pushed away by i. */
	public void explode() {
		double reach = radius * 2.0;
		AABB box = new AABB(center, center).inflate(reach + 1);
		for (Entity entity : level.getEntities(source, box, e -> true)) {
			if (entity.ignoreExplosion(this))
				continue;
			double distance = Math.sqrt(entity.distanceToSqr(center)) / reach;
			if (distance > 1.0)
				continue;
			Vec3 away = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()).subtract(center);
			if (away.length() == 0.0)
				continue;
			// Every entity counts as fully exposed. The game scales the impact by the share of
			// rays from the centre that reach the entity, and blocks can cut those rays.
			double impact = 1.0 - distance;
			entity.hurt(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			double push = impact;
			if (entity instanceof LivingEntity living && living.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				push *= 1.0 - living.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
			entity.setDeltaMovement(entity.getDeltaMovement().add(away.normalize().scale(push)));
			entity.hurtMarked = true;
		}
	}

	public Vec3 center() {
		return center;
	}

	public float radius() {
		return radius;
	}

	@Nullable
	public Entity getDirectSourceEntity() {
		return source;
	}
}
