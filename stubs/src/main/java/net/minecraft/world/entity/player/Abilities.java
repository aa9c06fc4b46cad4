// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: what a player may do (set from the game mode).
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean mayfly;
	public boolean instabuild;
	public boolean mayBuild = true;
}
