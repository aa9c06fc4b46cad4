// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a song a music disc plays in a jukebox (data-driven: data/<ns>/jukebox_song/<name>.json).
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
}
