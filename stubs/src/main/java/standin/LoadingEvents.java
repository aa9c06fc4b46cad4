// Stand-in host: the loading events that the world part of the stand-in adds (attributes, spawn placements).
package standin;

import java.util.List;

import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

final class LoadingEvents {
	static List<Event> create() {
		return List.of(new EntityAttributeCreationEvent(DefaultAttributes.suppliers()), new RegisterSpawnPlacementsEvent());
	}
}
