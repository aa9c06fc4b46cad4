// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: the vanilla particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType POOF = new SimpleParticleType("poof");
	public static final SimpleParticleType PORTAL = new SimpleParticleType("portal");
	public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType("angry_villager");
}
