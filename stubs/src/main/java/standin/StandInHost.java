// Stand-in host: plays the game's part. It loads the mod, runs one integrated server and one client in this JVM, kept apart,
// carries packets between them (handled at the other side's next tick) and lets a caller act as the player.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInHost {
	private static final Logger LOGGER = LogManager.getLogger("StandInHost");
	private static StandInHost instance;

	private final IEventBus modBus = BusBuilder.builder().build();
	private final List<Object> mods = new ArrayList<>();
	/** The world's save, kept across a reload. */
	private final Map<String, CompoundTag> worldFiles = new HashMap<>();
	private final List<Runnable> serverInbox = new ArrayList<>();
	private final List<Runnable> clientInbox = new ArrayList<>();
	private MinecraftServer server;
	private Minecraft minecraft;
	private ServerPlayer serverPlayer;
	private Connection connection;
	private final List<net.minecraft.client.KeyMapping> keyMappings = new ArrayList<>();
	private net.minecraft.client.gui.GuiGraphics hud;
	private final List<String> clientMessages = new ArrayList<>();

	public static StandInHost get() {
		if (instance == null)
			throw new IllegalStateException("The stand-in host has not been started");
		return instance;
	}

	/** Loads every mod on the classpath (the folders and jars with META-INF/neoforge.mods.toml) and starts the server. Once a JVM. */
	public static synchronized StandInHost start() {
		if (instance != null)
			return instance;
		instance = new StandInHost();
		instance.loadMods();
		instance.server = new MinecraftServer(instance.worldFiles);
		return instance;
	}

	private void loadMods() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			for (URL toml : Collections.list(getClass().getClassLoader().getResources("META-INF/neoforge.mods.toml")))
				for (String name : classNames(toml))
					classes.add(Class.forName(name, false, getClass().getClassLoader()));
		} catch (Exception e) {
			throw new IllegalStateException("Cannot scan the mods", e);
		}
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null)
				mods.add(construct(c, new ModContainer(mod.value(), modBus)));
		}
		for (Class<?> c : classes) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		}
		// The registries fill in the game's order: what an entry needs is registered before it.
		for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.MENU))
			modBus.post(new RegisterEvent(registry.key()));
		postLoadingEvents(modBus);
		modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new FMLClientSetupEvent()).runQueuedWork();
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent(keyMappings));
		LOGGER.info("Loaded {} mod(s): {} payloads, {} menus", mods.size(), NetworkRegistry.ids().size(), BuiltInRegistries.MENU.keySet().size());
	}

	/** Loading events of other parts of the stand-in (attributes, spawn placements, key mappings, GUI layers). */
	protected void postLoadingEvents(IEventBus modBus) {
		for (Event event : LoadingEvents.create())
			modBus.post(event);
	}

	private Object construct(Class<?> modClass, ModContainer container) {
		for (Constructor<?> ctor : modClass.getConstructors()) {
			Object[] args = new Object[ctor.getParameterCount()];
			boolean ok = true;
			for (int i = 0; i < args.length; i++) {
				Class<?> type = ctor.getParameterTypes()[i];
				if (type == IEventBus.class)
					args[i] = modBus;
				else if (type == ModContainer.class)
					args[i] = container;
				else
					ok = false;
			}
			if (ok)
				try {
					return ctor.newInstance(args);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot construct mod " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
				}
		}
		throw new IllegalStateException("No usable constructor in " + modClass.getName());
	}

	private static List<String> classNames(URL toml) throws Exception {
		List<String> names = new ArrayList<>();
		if ("jar".equals(toml.getProtocol())) {
			JarURLConnection connection = (JarURLConnection) toml.openConnection();
			try (JarFile jar = new JarFile(new File(connection.getJarFileURL().toURI()))) {
				for (JarEntry entry : Collections.list(jar.entries()))
					if (entry.getName().endsWith(".class") && !entry.getName().contains("-info"))
						names.add(entry.getName().replace('/', '.').replaceAll("\\.class$", ""));
			}
		} else {
			File root = new File(toml.toURI()).getParentFile().getParentFile();
			collect(root, root, names);
		}
		return names;
	}

	private static void collect(File root, File dir, List<String> names) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files)
			if (f.isDirectory())
				collect(root, f, names);
			else if (f.getName().endsWith(".class") && !f.getName().contains("-info"))
				names.add(root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""));
	}

	// ---- players, ticks and saving ----

	/** Logs a player in: a ServerPlayer in the server's level and a LocalPlayer in a fresh client level. */
	public ServerPlayer login(String name) {
		connection = new Connection();
		serverPlayer = new ServerPlayer(server, server.overworld(), name);
		server.getPlayerList().placeNewPlayer(serverPlayer);
		minecraft = Minecraft.getInstance();
		ClientLevel level = new ClientLevel();
		minecraft.level = level;
		minecraft.player = new LocalPlayer(minecraft, level, name);
		level.addFreshEntity(minecraft.player);
		minecraft.setScreen(null);
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		return serverPlayer;
	}

	/** One game tick: the server (its packets, its level, the tick events), then the client. */
	public void tick() {
		drain(serverInbox);
		server.tickServer(() -> true);
		if (minecraft != null) {
			drain(clientInbox);
			if (minecraft.level != null)
				minecraft.level.tick(() -> true);
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
			// The in-game GUI is drawn over the world each frame; here once a tick, recorded for the caller.
			hud = new net.minecraft.client.gui.GuiGraphics();
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderGuiEvent.Pre(hud, net.minecraft.client.DeltaTracker.ZERO));
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	private static void drain(List<Runnable> inbox) {
		List<Runnable> now = new ArrayList<>(inbox);
		inbox.clear();
		now.forEach(Runnable::run);
	}

	/** Saves the world, stops the server and starts it again on the same save; the player logs in again. */
	public ServerPlayer saveAndReload() {
		server.saveAllChunks();
		return restart(serverPlayer.getName().getString());
	}

	/** Drops the world's save and starts a new world with the player logged in. */
	public ServerPlayer newWorld(String name) {
		worldFiles.clear();
		clientMessages.clear();
		return restart(name);
	}

	/** A new server on the world's save, with nothing left in flight, and the player logged in. */
	private ServerPlayer restart(String name) {
		serverInbox.clear();
		clientInbox.clear();
		server = new MinecraftServer(worldFiles);
		return login(name);
	}

	/**
	 * One natural spawn attempt at a position of the server's level: each spawner that a biome modifier
	 * (data/<ns>/neoforge/biome_modifier/*.json, "neoforge:add_spawns") adds to the level's biome there, and whose
	 * registered spawn placement passes, spawns one entity with MobSpawnType.NATURAL. Returns what spawned.
	 */
	public List<Entity> spawnNaturally(BlockPos pos) {
		ServerLevel level = server.overworld();
		Holder<Biome> biome = level.getBiome(pos);
		List<Entity> spawned = new ArrayList<>();
		for (URL url : ClasspathFiles.find("data", "data/[^/]+/neoforge/biome_modifier/.+\\.json")) {
			JsonObject modifier;
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				modifier = JsonParser.parseReader(reader).getAsJsonObject();
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + url, e);
			}
			if (!modifier.get("type").getAsString().equals("neoforge:add_spawns") || !inBiomes(modifier.get("biomes"), biome))
				continue;
			for (JsonElement spawner : modifier.getAsJsonArray("spawners")) {
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(spawner.getAsJsonObject().get("type").getAsString()));
				if (SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random)) {
					Entity entity = type.spawn(level, pos, MobSpawnType.NATURAL);
					if (entity != null)
						spawned.add(entity);
				}
			}
		}
		return spawned;
	}

	/** A biome holder set: {"type": "neoforge:any"}, "#tag" or a biome id. */
	private static boolean inBiomes(JsonElement biomes, Holder<Biome> biome) {
		if (biomes.isJsonObject())
			return biomes.getAsJsonObject().get("type").getAsString().equals("neoforge:any");
		String id = biomes.getAsString();
		return id.startsWith("#") ? biome.is(TagKey.create(Registries.BIOME, ResourceLocation.parse(id.substring(1)))) : biome.is(ResourceLocation.parse(id));
	}

	/** The player types a chat line; a command starting with / runs on the server at its next tick. */
	public void chat(String line) {
		if (!line.startsWith("/"))
			return;
		ServerPlayer player = serverPlayer;
		serverInbox.add(() -> server.getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.serverLevel(), 0,
				player.getName().getString(), player.getDisplayName(), server, player), line));
	}

	/** The player presses (true) or releases (false) the key of the registered key mapping with that name. */
	public void setKeyDown(String name, boolean down) {
		keyMappings.stream().filter(k -> k.getName().equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("No key mapping " + name)).setDown(down);
	}

	/** The chat and action bar messages the client has shown, oldest first. */
	public List<String> clientMessages() {
		return clientMessages;
	}

	public void sendMessageToClient(ServerPlayer player, Component message) {
		if (player == serverPlayer)
			clientInbox.add(() -> clientMessages.add(message.getString()));
	}

	/** What the in-game GUI layers drew at the last client tick. */
	public net.minecraft.client.gui.GuiGraphics hud() {
		return hud;
	}

	/** The effect packets: the client's player gets the same effects as the server's. */
	public void syncEffectToClient(ServerPlayer player, net.minecraft.world.effect.MobEffectInstance effect, boolean removed) {
		if (player != serverPlayer)
			return;
		net.minecraft.world.effect.MobEffectInstance copy = new net.minecraft.world.effect.MobEffectInstance(effect);
		clientInbox.add(() -> {
			if (removed)
				minecraft.player.removeEffectNoUpdate(copy.getEffect());
			else
				minecraft.player.forceAddEffect(copy, null);
		});
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerPlayer player() {
		return serverPlayer;
	}

	public Minecraft client() {
		return minecraft;
	}

	public Connection connection() {
		return connection;
	}

	// ---- packets ----

	public void sendToServer(CustomPacketPayload payload) {
		ResourceLocation id = payload.type().id();
		byte[] bytes = NetworkRegistry.encode(payload);
		serverInbox.add(() -> NetworkRegistry.handle(id, bytes, new Context(PacketFlow.SERVERBOUND, serverPlayer)));
	}

	public void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		if (player != serverPlayer)
			return;
		ResourceLocation id = payload.type().id();
		byte[] bytes = NetworkRegistry.encode(payload);
		clientInbox.add(() -> NetworkRegistry.handle(id, bytes, new Context(PacketFlow.CLIENTBOUND, minecraft.player)));
	}

	/** The open-screen packet: the client builds its menu from the type and the extra data, then the screen registered for it. */
	public <T extends AbstractContainerMenu> void openScreenOnClient(ServerPlayer player, MenuType<T> type, int containerId, Component title, byte[] data) {
		if (player != serverPlayer)
			return;
		clientInbox.add(() -> {
			LocalPlayer local = minecraft.player;
			T menu = type.create(containerId, local.getInventory(), new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data), server.registryAccess()));
			local.containerMenu = menu;
			minecraft.setScreen(MenuScreens.create(type, menu, local.getInventory(), title));
		});
	}

	public void closeScreenOnClient(ServerPlayer player) {
		if (player == serverPlayer)
			clientInbox.add(() -> {
				minecraft.player.containerMenu = null;
				minecraft.setScreen(null);
			});
	}

	public void closeContainerOnServer() {
		serverInbox.add(serverPlayer::doCloseContainer);
	}

	private record Context(PacketFlow flow, Player player) implements IPayloadContext {
		@Override
		public Connection connection() {
			return instance.connection;
		}

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Packets are already handled on the side's main thread, so the work runs now.
			try {
				task.run();
				return CompletableFuture.completedFuture(null);
			} catch (Throwable t) {
				return CompletableFuture.failedFuture(t);
			}
		}
	}
}
