/*
 * The mod's entry point. The constructor puts this object on the game event bus, schedules
 * networking setup on the mod bus, hands each deferred registry to the mod bus, and prepares the
 * config dispatcher. Network messages are gathered in a static map through addNetworkMessage and
 * then registered all at once when payload registration fires; after that, adding one throws. A
 * delayed work queue counts each queued action down once per server tick and runs it when its
 * count reaches zero.
 */
package net.mcreator.gts;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.LogManager;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.fml.common.Mod;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.bus.api.IEventBus;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.FriendlyByteBuf;

import net.mcreator.gts.network.ConfigPayloadDispatcher;
import net.mcreator.gts.init.GtsModSounds;
import net.mcreator.gts.init.GtsModMobEffects;
import net.mcreator.gts.init.GtsModMenus;
import net.mcreator.gts.init.GtsModItems;
import net.mcreator.gts.init.GtsModEntities;

import java.util.Map;
import java.util.List;
import java.util.HashMap;
import java.util.Collection;
import java.util.ArrayList;
import java.util.AbstractMap;
import java.util.concurrent.ConcurrentLinkedQueue;

@Mod("gts")
public class GtsMod {
	public static final Logger LOGGER = LogManager.getLogger(GtsMod.class);
	public static final String MODID = "gts";

	public GtsMod(IEventBus modEventBus) {
		// Registering this instance is what lets the @SubscribeEvent tick method below receive
		// ServerTickEvent.Post.
		NeoForge.EVENT_BUS.register(this);
		// registerNetworking runs later, when the mod bus fires RegisterPayloadHandlersEvent, so
		// any message added before then is included.
		modEventBus.addListener(this::registerNetworking);
		GtsModSounds.REGISTRY.register(modEventBus);
		GtsModItems.REGISTRY.register(modEventBus);
		GtsModMobEffects.REGISTRY.register(modEventBus);
		GtsModEntities.REGISTRY.register(modEventBus);
		GtsModMenus.REGISTRY.register(modEventBus);
		// The config screens send to the dispatcher on both sides, so its handlers must be in place before any screen opens.
		ConfigPayloadDispatcher.init();
	}

	/**
	 * Becomes true once registerNetworking has run; from then on addNetworkMessage refuses new
	 * messages.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding a second message with the same type replaces the first one.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Must be called before RegisterPayloadHandlersEvent fires, otherwise the message would never
	 * reach the registrar.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// Raw casts bridge the wildcard types held in the map to the generic registrar call; each
		// message is registered for both directions.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * A concurrent queue, so entries added while tick is iterating it do not cause a
	 * ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is the number of server ticks to wait, so 1 runs the action at the end of the next
	 * server tick. A value of 0 or less is decremented past zero and never equals it, so that
	 * action never runs and stays queued.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// Example: an entry queued with 3 becomes 2, then 1, then 0, and runs on the third
			// tick.
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Due actions run only after the scan is finished, and only then are they removed, so an
		// action may queue new work during its run.
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
