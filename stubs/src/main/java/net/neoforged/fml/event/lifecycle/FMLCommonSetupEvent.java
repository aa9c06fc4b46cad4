// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a loading stage event on the mod bus.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	private final java.util.List<Runnable> work = new java.util.ArrayList<>();

	public void enqueueWork(Runnable runnable) {
		work.add(runnable);
	}

	/** The host runs the queued work after the event. */
	public void runQueuedWork() {
		work.forEach(Runnable::run);
	}
}
