/*
 *    MCreator note: This file will be REGENERATED on each build.
 */
package net.mcreator.gts.init;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.core.registries.Registries;

import net.mcreator.gts.world.inventory.TokiConfigMenu2Menu;
import net.mcreator.gts.world.inventory.TokiConfigMenu;
import net.mcreator.gts.world.inventory.TamedConfigMenu;
import net.mcreator.gts.world.inventory.SpawningConfigMenu;
import net.mcreator.gts.world.inventory.MainMenu;
import net.mcreator.gts.world.inventory.DifficultyConfigMenu;
import net.mcreator.gts.world.inventory.CandyConfigMenu;
import net.mcreator.gts.world.inventory.BehaviorConfigMenu;
import net.mcreator.gts.world.inventory.AraConfigMenu;
import net.mcreator.gts.GtsMod;

/**
 * Registers the nine config menu types under the mod's id. Each is built with
 * IMenuTypeExtension.create, so its constructor receives the extra data buffer written when the
 * server opens it. GtsModScreens pairs every holder with a screen on the client, and the button
 * messages reopen these menus through their constructors.
 */
public class GtsModMenus {
	/**
	 * Nothing here exists until this register is attached to the mod event bus. Reading a holder's
	 * value before registration fails.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, GtsMod.MODID);
	/**
	 * The hub page. BasicConfigHandler sends any page's "button:main" back here at the same
	 * position.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<MainMenu>> MAIN_CONFIG = REGISTRY.register("main_config", () -> IMenuTypeExtension.create(MainMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BehaviorConfigMenu>> BEHAVIOR_CONFIG = REGISTRY.register("behavior_config", () -> IMenuTypeExtension.create(BehaviorConfigMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SpawningConfigMenu>> SPAWNING_CONFIG = REGISTRY.register("spawning_config", () -> IMenuTypeExtension.create(SpawningConfigMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DifficultyConfigMenu>> DIFFICULTY_CONFIG = REGISTRY.register("difficulty_config", () -> IMenuTypeExtension.create(DifficultyConfigMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TamedConfigMenu>> TAMED_CONFIG = REGISTRY.register("tamed_config", () -> IMenuTypeExtension.create(TamedConfigMenu::new));
	/**
	 * First of the two Toki pages. Button 0 on the second page returns here after running
	 * Config2Procedure.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<TokiConfigMenu>> TOKI_CONFIG = REGISTRY.register("toki_config", () -> IMenuTypeExtension.create(TokiConfigMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CandyConfigMenu>> CANDY_CONFIG = REGISTRY.register("candy_config", () -> IMenuTypeExtension.create(CandyConfigMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AraConfigMenu>> ARA_CONFIG = REGISTRY.register("ara_config", () -> IMenuTypeExtension.create(AraConfigMenu::new));
	/**
	 * Its register name "toki_config_menu_2" is the id the game uses for this menu type, so
	 * renaming it changes the id on both server and client.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<TokiConfigMenu2Menu>> TOKI_CONFIG_MENU_2 = REGISTRY.register("toki_config_menu_2", () -> IMenuTypeExtension.create(TokiConfigMenu2Menu::new));
}
