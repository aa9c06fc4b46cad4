/*
 * Draws a 400x200 settings panel for a Toki, with eight checkboxes, three buttons and a turn speed
 * readout. Each checkbox starts from a check procedure that reads a stored world flag. Each button
 * sends its index and the block position to the server and also runs the same handler on the
 * client. Every widget is stored in the shared guistate map under "button:" or "checkbox:" keys,
 * and Config2Procedure reads the checkboxes by those same keys. The turn speed text is read again
 * on every frame.
 */
package net.mcreator.gts.client.gui;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.gts.network.TokiConfigMenu2ButtonMessage;
import net.mcreator.gts.procedures.CheckDisableBelchProcedure;
import net.mcreator.gts.procedures.CheckDisableBreakLeavesWhenWalkProcedure;
import net.mcreator.gts.procedures.CheckDisableClothingDamageProcedure;
import net.mcreator.gts.procedures.CheckDisableLockOnTargetProcedure;
import net.mcreator.gts.procedures.CheckDisableRaidWaveSizeChangeProcedure;
import net.mcreator.gts.procedures.CheckDisableShowOffProcedure;
import net.mcreator.gts.procedures.CheckDisableStomachSoundProcedure;
import net.mcreator.gts.procedures.CheckDisableSubmissionProcedure;
import net.mcreator.gts.procedures.TokiTurnSpeedDisplayProcedure;
import net.mcreator.gts.world.inventory.TokiConfigMenu2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class TokiConfigMenu2Screen extends AbstractContainerScreen<TokiConfigMenu2Menu> {
	/**
	 * The map is static and shared with the menu, so any code holding only the map can reach these
	 * widgets by key after init has put them there.
	 */
	private final static HashMap<String, Object> guistate = TokiConfigMenu2Menu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu; every button message carries them unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	Checkbox DisableCelebration;
	Checkbox DisableBelch;
	Checkbox DisableStomachSound;
	Checkbox DisableClothingDamage;
	Checkbox DisableRaidWaveSizeChange;
	Checkbox BreakLeavesWhenWalk;
	Checkbox LockOnTarget;
	Checkbox CheckSubmission;
	Button button_previouspage;
	Button button_empty;
	Button button_empty1;

	/**
	 * Copies the world, position and player from the menu before any widget is built, since the
	 * button lambdas and check procedures use these fields.
	 */
	public TokiConfigMenu2Screen(TokiConfigMenu2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size is set before init, so the centring in super.init uses 400x200; in an
		// 854-wide window, leftPos is (854 - 400) / 2 = 227.
		this.imageWidth = 400;
		this.imageHeight = 200;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("gts:textures/screens/toki_config_menu_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The order sets the layering: background first, then super draws the panel, widgets and
		// labels, then the tooltip goes on top of everything.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint and turns on blending so the texture's alpha shows, then turns blending
		// off so later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the panel size, so the whole image maps 1:1 onto the
		// panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes through the player, so the open container is closed and not just this
		// screen; any other key goes to the default handling.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner, not the window.
		guiGraphics.drawString(this.font, Component.translatable("gui.gts.toki_config_menu_2.label_check_to_disable"), 6, 7, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.gts.toki_config_menu_2.label_tokis_attack"), 6, 23, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.gts.toki_config_menu_2.label_tokis_pathfinding"), 7, 116, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.gts.toki_config_menu_2.label_toki_turn_speed"), 7, 132, -12829636, false);
		// The turn speed is fetched on every frame, so a changed value shows once the stored
		// variable changes on this side.
		guiGraphics.drawString(this.font, TokiTurnSpeedDisplayProcedure.execute(world), 159, 132, -12829636, false);
	}

	@Override
	public void init() {
		// super.init must run first because it sets leftPos and topPos, and every widget position
		// below is offset from them.
		super.init();
		// Index 0 goes both to the server in a message and to the local handler, so both sides run
		// the same button action.
		this.button_previouspage = Button.builder(Component.translatable("gui.gts.toki_config_menu_2.button_previouspage"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new TokiConfigMenu2ButtonMessage(0, x, y, z));
				TokiConfigMenu2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 300, this.topPos + 10, 88, 20).build();
		guistate.put("button:button_previouspage", this.button_previouspage);
		this.addRenderableWidget(this.button_previouspage);
		// Index 1 is the right one of the two small buttons beside the turn speed readout; index 2
		// at x 192 is the left one.
		this.button_empty = Button.builder(Component.translatable("gui.gts.toki_config_menu_2.button_empty"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new TokiConfigMenu2ButtonMessage(1, x, y, z));
				TokiConfigMenu2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 225, this.topPos + 128, 30, 20).build();
		guistate.put("button:button_empty", this.button_empty);
		this.addRenderableWidget(this.button_empty);
		this.button_empty1 = Button.builder(Component.translatable("gui.gts.toki_config_menu_2.button_empty1"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new TokiConfigMenu2ButtonMessage(2, x, y, z));
				TokiConfigMenu2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 192, this.topPos + 128, 30, 20).build();
		guistate.put("button:button_empty1", this.button_empty1);
		this.addRenderableWidget(this.button_empty1);
		// Only the starting tick state comes from the stored flag; clicking changes just the
		// widget, and the world is updated when the guistate entries are read back. This box uses
		// the ShowOff check procedure, and Config2Procedure writes its value to DisableShowOff.
		DisableCelebration = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.DisableCelebration"), font).pos(this.leftPos + 8, this.topPos + 41)
				.selected(CheckDisableShowOffProcedure.execute(world)).build();
		guistate.put("checkbox:DisableCelebration", DisableCelebration);
		this.addRenderableWidget(DisableCelebration);
		DisableBelch = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.DisableBelch"), font).pos(this.leftPos + 168, this.topPos + 41)
				.selected(CheckDisableBelchProcedure.execute(world)).build();
		guistate.put("checkbox:DisableBelch", DisableBelch);
		this.addRenderableWidget(DisableBelch);
		DisableStomachSound = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.DisableStomachSound"), font).pos(this.leftPos + 242, this.topPos + 41)
				.selected(CheckDisableStomachSoundProcedure.execute(world)).build();
		guistate.put("checkbox:DisableStomachSound", DisableStomachSound);
		this.addRenderableWidget(DisableStomachSound);
		DisableClothingDamage = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.DisableClothingDamage"), font).pos(this.leftPos + 8, this.topPos + 70)
				.selected(CheckDisableClothingDamageProcedure.execute(world)).build();
		guistate.put("checkbox:DisableClothingDamage", DisableClothingDamage);
		this.addRenderableWidget(DisableClothingDamage);
		DisableRaidWaveSizeChange = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.DisableRaidWaveSizeChange"), font).pos(this.leftPos + 126, this.topPos + 70)
				.selected(CheckDisableRaidWaveSizeChangeProcedure.execute(world)).build();
		guistate.put("checkbox:DisableRaidWaveSizeChange", DisableRaidWaveSizeChange);
		this.addRenderableWidget(DisableRaidWaveSizeChange);
		// This box's key has no "Disable" in it, but its state comes from the
		// DisableBreakLeavesWhenWalk check, and Config2Procedure writes it to
		// DisableLeavesBreakWalk.
		BreakLeavesWhenWalk = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.BreakLeavesWhenWalk"), font).pos(this.leftPos + 7, this.topPos + 149)
				.selected(CheckDisableBreakLeavesWhenWalkProcedure.execute(world)).build();
		guistate.put("checkbox:BreakLeavesWhenWalk", BreakLeavesWhenWalk);
		this.addRenderableWidget(BreakLeavesWhenWalk);
		LockOnTarget = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.LockOnTarget"), font).pos(this.leftPos + 158, this.topPos + 149)
				.selected(CheckDisableLockOnTargetProcedure.execute(world)).build();
		guistate.put("checkbox:LockOnTarget", LockOnTarget);
		this.addRenderableWidget(LockOnTarget);
		// Sits on the second row at y 70 beside the clothing and raid boxes, though it is added
		// last.
		CheckSubmission = Checkbox.builder(Component.translatable("gui.gts.toki_config_menu_2.CheckSubmission"), font).pos(this.leftPos + 285, this.topPos + 70)
				.selected(CheckDisableSubmissionProcedure.execute(world)).build();
		guistate.put("checkbox:CheckSubmission", CheckSubmission);
		this.addRenderableWidget(CheckSubmission);
	}
}
