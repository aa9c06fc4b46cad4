package net.mcreator.gts.client.gui;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.gui.widget.ExtendedSlider;

/**
 * A slider that reports its value once, when the mouse is released, instead of on every step of a
 * drag.
 */
public class MySlider extends ExtendedSlider {
	private Consumer<Double> onRelease = value -> {
	};

	public MySlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize, int precision, boolean drawString) {
		super(x, y, width, height, prefix, suffix, minValue, maxValue, currentValue, stepSize, precision, drawString);
	}

	public void setOnRelease(Consumer<Double> onRelease) {
		this.onRelease = onRelease;
	}

	@Override
	public void onRelease(double mouseX, double mouseY) {
		super.onRelease(mouseX, mouseY);
		this.onRelease.accept(this.getValue());
	}
}
