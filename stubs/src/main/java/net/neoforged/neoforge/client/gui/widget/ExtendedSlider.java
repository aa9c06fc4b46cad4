// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: NeoForge's slider over a value range with an optional step.
package net.neoforged.neoforge.client.gui.widget;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ExtendedSlider extends AbstractWidget {
	protected Component prefix;
	protected Component suffix;
	protected double minValue;
	protected double maxValue;
	protected double stepSize;
	protected boolean drawString;
	/** Position of the knob from 0 (minValue) to 1 (maxValue). */
	protected double value;
	private final DecimalFormat format;

	public ExtendedSlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize, int precision, boolean drawString) {
		super(x, y, width, height, Component.empty());
		this.prefix = prefix;
		this.suffix = suffix;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stepSize = Math.abs(stepSize);
		this.drawString = drawString;
		this.format = new DecimalFormat(precision > 0 ? "0." + "0".repeat(precision) : "0", DecimalFormatSymbols.getInstance(Locale.ROOT));
		this.value = snapToNearest((currentValue - minValue) / (maxValue - minValue));
		updateMessage();
	}

	// Rounded to 9 decimals so that steps like 0.1 give 2.3 rather than 2.3000000000000003.
	public double getValue() {
		return Math.round((value * (maxValue - minValue) + minValue) * 1e9) / 1e9;
	}

	public String getValueString() {
		return format.format(getValue());
	}

	public void setValue(double value) {
		this.value = snapToNearest((value - minValue) / (maxValue - minValue));
		updateMessage();
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	@Override
	protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
		setValueFromMouse(mouseX);
	}

	// The knob is 8 px wide, so its centre travels from x + 4 to x + width - 4.
	private void setValueFromMouse(double mouseX) {
		value = snapToNearest((mouseX - (getX() + 4)) / (width - 8));
		updateMessage();
	}

	private double snapToNearest(double position) {
		position = Math.max(0, Math.min(1, position));
		if (stepSize <= 0)
			return position;
		double steps = Math.round(position * (maxValue - minValue) / stepSize);
		double snapped = Math.min(maxValue, minValue + steps * stepSize);
		return (snapped - minValue) / (maxValue - minValue);
	}

	protected void updateMessage() {
		setMessage(drawString ? Component.empty().append(prefix).append(getValueString()).append(suffix) : Component.empty());
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Draws only the message text in this stub, while NeoForge's slider first draws the track
		// and the knob sprites under it.
		guiGraphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + width / 2, getY() + (height - 8) / 2, 0xFFFFFF);
	}
}
