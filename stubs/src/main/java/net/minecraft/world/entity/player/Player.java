// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a player: name, inventory, abilities from the game mode, poses, interaction with entities.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
	private static final Logger LOGGER = LogManager.getLogger();
	public static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.scalable(0.6F, 1.8F).withEyeHeight(1.62F);
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	@Nullable
	public AbstractContainerMenu containerMenu;
	private GameType gameMode = GameType.SURVIVAL;
	@Nullable
	private Pose forcedPose;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public boolean setGameMode(GameType gameMode) {
		if (this.gameMode == gameMode)
			return false;
		this.gameMode = gameMode;
		gameMode.updatePlayerAbilities(abilities);
		return true;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	/** Chat (overlay false) or the action bar above the hotbar (overlay true). */
	public void displayClientMessage(Component message, boolean overlay) {
		LOGGER.info("[{} {}] {}", name, overlay ? "action bar" : "chat", message.getString());
	}

	public void closeContainer() {
		containerMenu = null;
	}

	/** A pose kept whatever the player does, until set back to null. */
	public void setForcedPose(@Nullable Pose pose) {
		this.forcedPose = pose;
	}

	@Nullable
	public Pose getForcedPose() {
		return forcedPose;
	}

	protected void updatePlayerPose() {
		// Picks only from the forced pose, dying, crouching and standing. The game also chooses
		// sleeping, fall flying, swimming and spin attack, and drops to a lower pose when the
		// chosen one would not fit.
		setPose(forcedPose != null ? forcedPose : isDeadOrDying() ? Pose.DYING : isShiftKeyDown() ? Pose.CROUCHING : Pose.STANDING);
	}

	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return switch (pose) {
			case SLEEPING, DYING -> EntityDimensions.fixed(0.2F, 0.2F).withEyeHeight(0.2F);
			case FALL_FLYING, SWIMMING, SPIN_ATTACK -> EntityDimensions.scalable(0.6F, 0.6F).withEyeHeight(0.4F);
			case CROUCHING -> EntityDimensions.scalable(0.6F, 1.5F).withEyeHeight(1.27F);
			default -> STANDING_DIMENSIONS;
		};
	}

	@Override
	public void tick() {
		setYHeadRot(getYRot());
		super.tick();
		updatePlayerPose();
	}

	/** A crouching player gets off what it rides (on the server). */
	@Override
	public void rideTick() {
		if (!level().isClientSide() && isShiftKeyDown() && isPassenger()) {
			stopRiding();
			setShiftKeyDown(false);
		} else {
			super.rideTick();
		}
	}

	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		return super.isInvulnerableTo(source)
				|| abilities.invulnerable && !source.is(DamageTypes.GENERIC_KILL) && !source.is(DamageTypes.FELL_OUT_OF_WORLD);
	}

	@Override
	public void die(DamageSource source) {
		boolean wasDead = dead;
		super.die(source);
		// Sends the death message to the chat of every player in this level with no game-rule
		// check. In the game the server player broadcasts it only when showDeathMessages is on.
		if (!wasDead && dead && !level().isClientSide()) {
			Component message = source.getLocalizedDeathMessage(this);
			for (Player player : level().players())
				player.displayClientMessage(message, false);
		}
	}

	/** A dead player stays in the level (the host respawns it). */
	@Override
	protected void tickDeath() {
		deathTime++;
	}

	/** A melee hit with the ATTACK_DAMAGE attribute. */
	public void attack(Entity target) {
		// Deals only the ATTACK_DAMAGE value. The game's attack also weighs attack cooldown,
		// critical hits, knockback and weapon enchantments.
		if (target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)))
			setLastHurtMob(target);
	}

	/** A right click on the entity with that hand: NeoForge's EntityInteract event first, then the entity's own interaction. */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
		if (event.isCanceled())
			return event.getCancellationResult();
		return target.interact(this, hand);
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			// Every other slot, BODY included, reads the armor list by its index here. The game
			// returns EMPTY for any slot that is not humanoid armor.
			default -> inventory.armor.get(slot.getIndex());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			default -> inventory.armor.set(slot.getIndex(), stack);
		}
	}
}
