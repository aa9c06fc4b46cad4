/*
 * Handles a held player breaking free from a giantess. For an AraEntity it first picks an escape
 * animation from the current one. releasePrey then freezes the giantess, dismounts the player,
 * sets flags in her persistent data, silences a lick sound nearby and emits angry particles sized
 * by her SCALE. A task queued 35 ticks later clears the animation, restores AI and resets
 * AttackCheck, but only if she is still alive.
 */
package net.mcreator.gts.procedures;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.entity.AraEntity;
import net.mcreator.gts.entity.GtsEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class PlayerStruggleAraActionProcedure {
    public static void execute(LevelAccessor world, Entity gts, Entity player) {
        if (gts == null || player == null)
            return;
        // The decision is read before it is overwritten. From Ara.LowNom1 or Ara.LowAtk2 the
        // escape plays as Ara.PreyEscape2; from any other value it plays as Ara.PreyEscape.
        if (gts instanceof AraEntity _datEntSetS)
            _datEntSetS.getEntityData().set(AraEntity.DATA_AnimationDecision,
                    (!(gts instanceof AraEntity _datEntL ? _datEntL.getEntityData().get(AraEntity.DATA_AnimationDecision) : "").equals("Ara.LowNom1")
                            && !(gts instanceof AraEntity _datEntL2 ? _datEntL2.getEntityData().get(AraEntity.DATA_AnimationDecision)
                            : "")
                            .equals("Ara.LowAtk2"))
                            ? "Ara.PreyEscape"
                            : "Ara.PreyEscape2");
        releasePrey(world, gts, player);
    }

    /**
     * The part of an escape that every giantess shares; the caller has already chosen the escape
     * animation.
     */
    public static void releasePrey(LevelAccessor world, Entity gts, Entity player) {
        // AI stays off until the delayed task below turns it back on, so she holds still through
        // the escape animation.
        if (gts instanceof Mob _entity)
            _entity.setNoAi(true);
        gts.setDeltaMovement(new Vec3(0, 0, 0));
        (gts.getPersistentData()).putBoolean("ThrowingTarget", true);
        // ThrowingTarget and CanBeFriend are set here and are not cleared by the delayed task.
        player.stopRiding();
        (gts.getPersistentData()).putBoolean("CanBeFriend", false);
        {
            Entity _ent = player;
            // The command runs only on the server, as the player at permission level 4, and stops
            // gts:toki.lick for every player within 10 blocks of the player.
            if (!_ent.level().isClientSide() && _ent.getServer() != null)
                _ent.getServer().getCommands().performPrefixedCommand(
                        new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
                                _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
                        ("/stopsound @a[distance=..10] * gts:toki.lick"));
        }
        // Base SCALE sets height, count and spread. At scale 2, 20 particles appear 4 blocks above
        // her feet with spread 1 on each axis. Without the attribute the scale reads 0 and the
        // count is 0.
        if (world instanceof ServerLevel _level)
            _level.sendParticles(ParticleTypes.ANGRY_VILLAGER, (gts.getX()),
                    (gts.getY()
                            + 2 * (((gts instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE)) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0.0))),
                    (gts.getZ()), (int) (10 * (((gts instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE)) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0.0))),
                    (((gts instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE)) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0.0) / 2),
                    (((gts instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE)) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0.0) / 2),
                    (((gts instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.SCALE)) ? _livEnt.getAttribute(Attributes.SCALE).getBaseValue() : 0.0) / 2), 0);
        GtsMod.queueServerWork(35, () -> {
            // If she died in the meantime, nothing is reset.
            if (gts.isAlive()) {
                if (gts instanceof GtsEntity _datEntSetS)
                    _datEntSetS.setAnimationDecision("empty");
                gts.setDeltaMovement(new Vec3(0, 0, 0));
                if (gts instanceof Mob _entity)
                    _entity.setNoAi(false);
                (gts.getPersistentData()).putBoolean("AttackCheck", false);
            }
        });
    }
}
