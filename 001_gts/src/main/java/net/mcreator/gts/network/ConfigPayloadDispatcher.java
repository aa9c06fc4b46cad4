/*
 * Routes config payloads to a handler chosen by screen id. A static map from screen id to
 * PayloadHandler is filled by init and register, and dispatch looks up the id and forwards the
 * player, button id, value and coordinates to the matching handler.
 */
package net.mcreator.gts.network;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.gts.GtsMod;
import net.mcreator.gts.network.handlers.AraConfigHandler;
import net.mcreator.gts.network.handlers.BehaviorConfigHandler;
import net.mcreator.gts.network.handlers.CandyConfigHandler;
import net.mcreator.gts.network.handlers.DifficultyConfigHandler;
import net.mcreator.gts.network.handlers.MainConfigHandler;
import net.mcreator.gts.network.handlers.PayloadHandler;
import net.mcreator.gts.network.handlers.SpawningConfigHandler;
import net.mcreator.gts.network.handlers.TamedConfigHandler;
import net.mcreator.gts.network.handlers.TokiConfigHandler;
import net.minecraft.world.entity.player.Player;

public class ConfigPayloadDispatcher {
    private static final Map<String, PayloadHandler> HANDLERS = new HashMap<>();

    /**
     * Must run before dispatch, because until then the map is empty and every packet is dropped
     * without notice.
     */
    public static void init() {
        register("main", new MainConfigHandler());
        register("behavior", new BehaviorConfigHandler());
        register("spawning", new SpawningConfigHandler());
        register("difficulty", new DifficultyConfigHandler());
        register("tamed", new TamedConfigHandler());
        register("ara", new AraConfigHandler());
        register("candy", new CandyConfigHandler());
        register("toki", new TokiConfigHandler());
    }

    /**
     * Registering the same id a second time replaces the earlier handler, because HashMap.put
     * overwrites the existing entry.
     */
    public static void register(String screenId, PayloadHandler handler) {
        HANDLERS.put(screenId, handler);
    }

    public static void dispatch(String screenId, Player player, String buttonId, Double value, int x, int y, int z) {
        GtsMod.LOGGER.debug("Dispatching to: "+screenId);
        PayloadHandler handler = HANDLERS.get(screenId);
        // A screen id that was never registered finds no handler, so the packet is ignored without
        // an error.
        if (handler != null) {
            handler.handle(player, buttonId, value, x, y, z); 
        }
    }
}
