// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a kind of damage; msgId names its death message "death.attack.<msgId>".
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
