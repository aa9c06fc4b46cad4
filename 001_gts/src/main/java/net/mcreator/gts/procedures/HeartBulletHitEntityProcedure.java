/*
 * On the server, deals magic-type damage with a custom death message to a living entity hit by a
 * projectile. It then removes the projectile whether or not the hit entity was living.
 */
package net.mcreator.gts.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class HeartBulletHitEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		if (!world.isClientSide()) {
			if (entity instanceof LivingEntity _entity) {
				DamageSource dsrc = new DamageSource(world.holderOrThrow(DamageTypes.MAGIC));
				// Damage equals the ATTACK_DAMAGE value of the projectile's owner when the
				// projectile has a living owner with that attribute; otherwise it is 0.
				_entity.hurt(new DamageSource(dsrc.typeHolder(), dsrc.getEntity(), dsrc.getDirectEntity()) {
					@Override
					public Component getLocalizedDeathMessage(LivingEntity _msgEntity) {
						// The hit entity's display name is built into a plain-text translation
						// key. The ".player" and ".item" variants append to that key and fall
						// back to the plain sentence.
						String _translatableName = entity.getDisplayName().getString() + " dies from a heart attack";
						// A source built from the damage type alone carries no attacker or direct
						// entity, so this branch is the one taken. The killer variant applies only
						// when the dying entity has kill credit.
						if (this.getEntity() == null && this.getDirectEntity() == null) {
							return _msgEntity.getKillCredit() != null
									? Component.translatableWithFallback(_translatableName + ".player", _translatableName, _msgEntity.getDisplayName(),
									_msgEntity.getKillCredit().getDisplayName())
									: Component.translatable(_translatableName, _msgEntity.getDisplayName());
						} else {
							Component _component = this.getEntity() == null
									? this.getDirectEntity().getDisplayName()
									: this.getEntity().getDisplayName();
							ItemStack _itemStack = ItemStack.EMPTY;
							if (this.getEntity() instanceof LivingEntity _livingEntity)
								_itemStack = _livingEntity.getMainHandItem();
							// The item variant is used only when the attacker's main-hand item is
							// non-empty and has a custom name.
							return !_itemStack.isEmpty() && _itemStack.get(DataComponents.CUSTOM_NAME) != null
									? Component.translatableWithFallback(_translatableName + ".item", _translatableName, _msgEntity.getDisplayName(),
									_component, _itemStack.getDisplayName())
									: Component.translatable(_translatableName, _msgEntity.getDisplayName(), _component);
						}
					}
				}, (float) (immediatesourceentity instanceof Projectile _projectile && _projectile.getOwner() instanceof LivingEntity _livingEntity
						&& _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
						? _livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
						: 0));
			}
			// Runs after the damage step, so the projectile is consumed on every server-side hit.
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}
