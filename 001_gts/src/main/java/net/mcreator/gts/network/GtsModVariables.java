/*
 * Holds the mod's world-wide settings in one SavedData record stored with the overworld, and
 * mirrors it to clients. On the server, MapVariables.get loads or creates that record; callers
 * change its public fields and then call syncData. syncData marks the record dirty for saving and
 * sends the whole record to every connected player, and players logging in get their own copy. On
 * the client, handleData replaces a static copy that get returns for any level that is not a
 * ServerLevel. Client-side reads therefore see the defaults until the first copy arrives, and lag
 * behind the server until the next sync.
 */
package net.mcreator.gts.network;

import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.chat.Component;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.HolderLookup;

import net.mcreator.gts.GtsMod;

/**
 * Subscribes on the mod bus, where FMLCommonSetupEvent fires, so the sync payload is known before
 * any player can connect.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GtsModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Binds the payload id to its codec and handler. Both the login send and syncData depend
		// on this registration.
		GtsMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
	}

	/**
	 * No bus is given, so this nested class listens on the game bus, which is where login events
	 * are posted.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// The instanceof check keeps this to the server side. get resolves the overworld's
			// record whichever dimension the player logs into, so every player receives the same
			// settings.
			if (event.getEntity() instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, MapVariables.get(player.level())));
		}
	}

	/**
	 * The world settings. The field initialisers are the defaults, each inside the range of the slider that sets it.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * Also the file name under the world's data folder. Renaming it makes existing worlds
		 * start over from the defaults, since the old file is no longer looked up.
		 */
		public static final String DATA_NAME = "gts_mapvars";
		public double AraBreachAggression = 10.0;
		public double CandyBreachAggression = 10.0;
		/**
		 * Every boolean flag starts false and is written and read under a key equal to its field
		 * name.
		 */
		public boolean ChancedBasedGrabEscape = false;
		public boolean DisableAraAboveAttack = false;
		public boolean DisableAraBreach = false;
		public boolean DisableAraChomp = false;
		public boolean DisableAraEat = false;
		public boolean DisableAraLowGrab = false;
		public boolean DisableAraStep = false;
		public boolean DisableAraTailSqueeze = false;
		public boolean DisableAraTailSwipe = false;
		public boolean DisableAraTailWaistSlap = false;
		public boolean DisableAraTeleport = false;
		public boolean DisableAraWaistGrab = false;
		public boolean DisableBelch = false;
		public boolean DisableCandyBreach = false;
		public boolean DisableCandyHeartMagic = false;
		public boolean DisableCandyKick = false;
		public boolean DisableCandyShockWave = false;
		public boolean DisableCandySmash = false;
		public boolean DisableCandySpit = false;
		public boolean DisableCandyStep = false;
		public boolean DisableCandySwipe = false;
		public boolean DisableCandyThunderMagic = false;
		public boolean DisableCandyVore = false;
		public boolean DisableClothingDamage = false;
		public boolean DisableDrone = false;
		public boolean DisableEatDependsOnHealth = false;
		public boolean DisableGtsBiomeSpawn = false;
		public boolean DisableGunSlap = false;
		public boolean DisableGunSmash = false;
		public boolean DisableKick = false;
		public boolean DisableLeavesBreakWalk = false;
		public boolean DisableLockOnTarget = false;
		public boolean DisableLowerBreach = false;
		public boolean DisableMiddleBreach = false;
		public boolean DisableNaturalSpawn = false;
		public boolean DisableRaidWaveSizeChange = false;
		public boolean DisableShowOff = false;
		public boolean DisableSit = false;
		public boolean DisableSniper = false;
		public boolean DisableSpit = false;
		public boolean DisableStep = false;
		public boolean DisableStomachSound = false;
		public boolean DisableSubmission = false;
		public boolean DisableTamedGiantessBreach = false;
		public boolean DisableTamedGiantessFriendlyFire = false;
		public boolean DisableTamedGiantessMobAggro = false;
		public boolean DisableThrow = false;
		public boolean DisableTokiBreach = false;
		public boolean DisableTrappedBreach = false;
		public boolean DisableUpperBreach = false;
		public boolean DisableVore = false;
		public boolean EatDestroysInventory = false;
		public double EscapeDifficulty = 1.0;
		public double GtsNaturalSpawnHeight = 4.0;
		public double SpitEffectDuration = 10.0;
		public double TokiBreachAggression = 10.0;
		public double Toki_TurnSpeed = 10.0;

		/**
		 * Used as the factory's loader when a stored file exists. It starts from a default record
		 * and then overwrites every field from the tag.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Fills every field from the tag by its exact field name. A missing key reads as 0.0 or
		 * false, not as the field initialiser, so a file saved before a setting existed loads that
		 * setting as zero. For example, a missing Toki_TurnSpeed becomes 0.0 instead of 10.0. The
		 * network decoder also uses this method, but save always writes every key, so a synced
		 * copy has no gaps.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			AraBreachAggression = nbt.getDouble("AraBreachAggression");
			CandyBreachAggression = nbt.getDouble("CandyBreachAggression");
			ChancedBasedGrabEscape = nbt.getBoolean("ChancedBasedGrabEscape");
			DisableAraAboveAttack = nbt.getBoolean("DisableAraAboveAttack");
			DisableAraBreach = nbt.getBoolean("DisableAraBreach");
			DisableAraChomp = nbt.getBoolean("DisableAraChomp");
			DisableAraEat = nbt.getBoolean("DisableAraEat");
			DisableAraLowGrab = nbt.getBoolean("DisableAraLowGrab");
			DisableAraStep = nbt.getBoolean("DisableAraStep");
			DisableAraTailSqueeze = nbt.getBoolean("DisableAraTailSqueeze");
			DisableAraTailSwipe = nbt.getBoolean("DisableAraTailSwipe");
			DisableAraTailWaistSlap = nbt.getBoolean("DisableAraTailWaistSlap");
			DisableAraTeleport = nbt.getBoolean("DisableAraTeleport");
			DisableAraWaistGrab = nbt.getBoolean("DisableAraWaistGrab");
			DisableBelch = nbt.getBoolean("DisableBelch");
			DisableCandyBreach = nbt.getBoolean("DisableCandyBreach");
			DisableCandyHeartMagic = nbt.getBoolean("DisableCandyHeartMagic");
			DisableCandyKick = nbt.getBoolean("DisableCandyKick");
			DisableCandyShockWave = nbt.getBoolean("DisableCandyShockWave");
			DisableCandySmash = nbt.getBoolean("DisableCandySmash");
			DisableCandySpit = nbt.getBoolean("DisableCandySpit");
			DisableCandyStep = nbt.getBoolean("DisableCandyStep");
			DisableCandySwipe = nbt.getBoolean("DisableCandySwipe");
			DisableCandyThunderMagic = nbt.getBoolean("DisableCandyThunderMagic");
			DisableCandyVore = nbt.getBoolean("DisableCandyVore");
			DisableClothingDamage = nbt.getBoolean("DisableClothingDamage");
			DisableDrone = nbt.getBoolean("DisableDrone");
			DisableEatDependsOnHealth = nbt.getBoolean("DisableEatDependsOnHealth");
			DisableGtsBiomeSpawn = nbt.getBoolean("DisableGtsBiomeSpawn");
			DisableGunSlap = nbt.getBoolean("DisableGunSlap");
			DisableGunSmash = nbt.getBoolean("DisableGunSmash");
			DisableKick = nbt.getBoolean("DisableKick");
			DisableLeavesBreakWalk = nbt.getBoolean("DisableLeavesBreakWalk");
			DisableLockOnTarget = nbt.getBoolean("DisableLockOnTarget");
			DisableLowerBreach = nbt.getBoolean("DisableLowerBreach");
			DisableMiddleBreach = nbt.getBoolean("DisableMiddleBreach");
			DisableNaturalSpawn = nbt.getBoolean("DisableNaturalSpawn");
			DisableRaidWaveSizeChange = nbt.getBoolean("DisableRaidWaveSizeChange");
			DisableShowOff = nbt.getBoolean("DisableShowOff");
			DisableSit = nbt.getBoolean("DisableSit");
			DisableSniper = nbt.getBoolean("DisableSniper");
			DisableSpit = nbt.getBoolean("DisableSpit");
			DisableStep = nbt.getBoolean("DisableStep");
			DisableStomachSound = nbt.getBoolean("DisableStomachSound");
			DisableSubmission = nbt.getBoolean("DisableSubmission");
			DisableTamedGiantessBreach = nbt.getBoolean("DisableTamedGiantessBreach");
			DisableTamedGiantessFriendlyFire = nbt.getBoolean("DisableTamedGiantessFriendlyFire");
			DisableTamedGiantessMobAggro = nbt.getBoolean("DisableTamedGiantessMobAggro");
			DisableThrow = nbt.getBoolean("DisableThrow");
			DisableTokiBreach = nbt.getBoolean("DisableTokiBreach");
			DisableTrappedBreach = nbt.getBoolean("DisableTrappedBreach");
			DisableUpperBreach = nbt.getBoolean("DisableUpperBreach");
			DisableVore = nbt.getBoolean("DisableVore");
			EatDestroysInventory = nbt.getBoolean("EatDestroysInventory");
			EscapeDifficulty = nbt.getDouble("EscapeDifficulty");
			GtsNaturalSpawnHeight = nbt.getDouble("GtsNaturalSpawnHeight");
			SpitEffectDuration = nbt.getDouble("SpitEffectDuration");
			TokiBreachAggression = nbt.getDouble("TokiBreachAggression");
			Toki_TurnSpeed = nbt.getDouble("Toki_TurnSpeed");
		}

		/**
		 * Writes each field under its own name and returns the same tag it was given. The network
		 * codec is built on this pair, so any field added to the class needs a line here and in
		 * read; otherwise it is neither saved nor sent to clients.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("AraBreachAggression", AraBreachAggression);
			nbt.putDouble("CandyBreachAggression", CandyBreachAggression);
			nbt.putBoolean("ChancedBasedGrabEscape", ChancedBasedGrabEscape);
			nbt.putBoolean("DisableAraAboveAttack", DisableAraAboveAttack);
			nbt.putBoolean("DisableAraBreach", DisableAraBreach);
			nbt.putBoolean("DisableAraChomp", DisableAraChomp);
			nbt.putBoolean("DisableAraEat", DisableAraEat);
			nbt.putBoolean("DisableAraLowGrab", DisableAraLowGrab);
			nbt.putBoolean("DisableAraStep", DisableAraStep);
			nbt.putBoolean("DisableAraTailSqueeze", DisableAraTailSqueeze);
			nbt.putBoolean("DisableAraTailSwipe", DisableAraTailSwipe);
			nbt.putBoolean("DisableAraTailWaistSlap", DisableAraTailWaistSlap);
			nbt.putBoolean("DisableAraTeleport", DisableAraTeleport);
			nbt.putBoolean("DisableAraWaistGrab", DisableAraWaistGrab);
			nbt.putBoolean("DisableBelch", DisableBelch);
			nbt.putBoolean("DisableCandyBreach", DisableCandyBreach);
			nbt.putBoolean("DisableCandyHeartMagic", DisableCandyHeartMagic);
			nbt.putBoolean("DisableCandyKick", DisableCandyKick);
			nbt.putBoolean("DisableCandyShockWave", DisableCandyShockWave);
			nbt.putBoolean("DisableCandySmash", DisableCandySmash);
			nbt.putBoolean("DisableCandySpit", DisableCandySpit);
			nbt.putBoolean("DisableCandyStep", DisableCandyStep);
			nbt.putBoolean("DisableCandySwipe", DisableCandySwipe);
			nbt.putBoolean("DisableCandyThunderMagic", DisableCandyThunderMagic);
			nbt.putBoolean("DisableCandyVore", DisableCandyVore);
			nbt.putBoolean("DisableClothingDamage", DisableClothingDamage);
			nbt.putBoolean("DisableDrone", DisableDrone);
			nbt.putBoolean("DisableEatDependsOnHealth", DisableEatDependsOnHealth);
			nbt.putBoolean("DisableGtsBiomeSpawn", DisableGtsBiomeSpawn);
			nbt.putBoolean("DisableGunSlap", DisableGunSlap);
			nbt.putBoolean("DisableGunSmash", DisableGunSmash);
			nbt.putBoolean("DisableKick", DisableKick);
			nbt.putBoolean("DisableLeavesBreakWalk", DisableLeavesBreakWalk);
			nbt.putBoolean("DisableLockOnTarget", DisableLockOnTarget);
			nbt.putBoolean("DisableLowerBreach", DisableLowerBreach);
			nbt.putBoolean("DisableMiddleBreach", DisableMiddleBreach);
			nbt.putBoolean("DisableNaturalSpawn", DisableNaturalSpawn);
			nbt.putBoolean("DisableRaidWaveSizeChange", DisableRaidWaveSizeChange);
			nbt.putBoolean("DisableShowOff", DisableShowOff);
			nbt.putBoolean("DisableSit", DisableSit);
			nbt.putBoolean("DisableSniper", DisableSniper);
			nbt.putBoolean("DisableSpit", DisableSpit);
			nbt.putBoolean("DisableStep", DisableStep);
			nbt.putBoolean("DisableStomachSound", DisableStomachSound);
			nbt.putBoolean("DisableSubmission", DisableSubmission);
			nbt.putBoolean("DisableTamedGiantessBreach", DisableTamedGiantessBreach);
			nbt.putBoolean("DisableTamedGiantessFriendlyFire", DisableTamedGiantessFriendlyFire);
			nbt.putBoolean("DisableTamedGiantessMobAggro", DisableTamedGiantessMobAggro);
			nbt.putBoolean("DisableThrow", DisableThrow);
			nbt.putBoolean("DisableTokiBreach", DisableTokiBreach);
			nbt.putBoolean("DisableTrappedBreach", DisableTrappedBreach);
			nbt.putBoolean("DisableUpperBreach", DisableUpperBreach);
			nbt.putBoolean("DisableVore", DisableVore);
			nbt.putBoolean("EatDestroysInventory", EatDestroysInventory);
			nbt.putDouble("EscapeDifficulty", EscapeDifficulty);
			nbt.putDouble("GtsNaturalSpawnHeight", GtsNaturalSpawnHeight);
			nbt.putDouble("SpitEffectDuration", SpitEffectDuration);
			nbt.putDouble("TokiBreachAggression", TokiBreachAggression);
			nbt.putDouble("Toki_TurnSpeed", Toki_TurnSpeed);
			return nbt;
		}

		/**
		 * Call after changing fields on the server's record. setDirty makes the world save write
		 * the file, and the broadcast then pushes the full record to all players. On a client
		 * level, or on a LevelAccessor that is not a Level, only the dirty mark is set and nothing
		 * is sent, so a change made there stays local.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof Level && !world.isClientSide())
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, this));
		}

		/**
		 * The client's copy. It starts at the defaults, and handleData swaps in each new record as
		 * a whole rather than copying fields.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Chooses by level type: a ServerLevel reaches the stored record, and anything else gets
		 * clientSide. In single player the integrated server and the client therefore hold
		 * separate objects, joined only by the sync packets.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel) {
				// computeIfAbsent loads the file through load if it exists, otherwise builds a
				// default record. It then keeps the record cached, so every dimension shares one
				// instance. The null third argument means no data fixer is applied on load.
				return serverLevel.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load, null), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Ships a whole record as NBT. data is typed as SavedData, but the decoder always builds a
	 * MapVariables, and handleData casts to that type.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GtsMod.MODID, "saved_data_sync"));
		/**
		 * The encoder writes dataType and then the record's save output. The decoder must read
		 * them in that same order.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeInt(message.dataType);
			buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			int dataType = buffer.readInt();
			// Decoding reuses read on a fresh default record, so the received copy is a new object
			// that is not tied to any level storage.
			MapVariables data = new MapVariables();
			data.read(buffer.readNbt(), buffer.registryAccess());
			return new SavedDataSyncMessage(dataType, data);
		});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Only clientbound packets are applied; one arriving at the server is ignored, so a client
		 * cannot overwrite the server's settings through this payload.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork moves the swap onto the client's main thread, where game code reads
				// clientSide. If the work fails, the player is disconnected with the exception's
				// message.
				context.enqueueWork(() -> MapVariables.clientSide = (MapVariables) message.data).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
