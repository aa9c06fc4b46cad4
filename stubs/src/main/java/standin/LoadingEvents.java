// Stand-in host: the loading events that other parts of the stand-in add (none yet).
package standin;

import java.util.List;

import net.neoforged.bus.api.Event;

final class LoadingEvents {
	static List<Event> create() {
		return List.of();
	}
}
