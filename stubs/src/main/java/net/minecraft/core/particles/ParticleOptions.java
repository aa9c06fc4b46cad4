// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a particle with its options, as sent to clients.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
