/*
 * A button that shows an on/off state after its original text: the message captured at
 * construction, then ": ", then the translation of the key "Enabled" or "Disabled". toggle flips
 * the stored state and rebuilds the label.
 */
package net.mcreator.gts.client.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class MyButton extends Button  {

    private boolean state;
    private final String desc;

    protected MyButton(Builder pBuilder, boolean value) {
        super(pBuilder);
        this.state = value;
        // Captured before refreshLabel replaces the message, so later refreshes never stack
        // suffixes such as "X: Enabled: Disabled".
        this.desc = this.getMessage().getString();
        this.refreshLabel(value);
    }

    public void refreshLabel(boolean value) {
        String trans = value ? Component.translatable("Enabled").getString() : Component.translatable("Disabled").getString();
        String phrase = desc + ": " + trans;
        this.setMessage(Component.literal(phrase));
    }

    public void toggle() {
        this.state = !this.state;
        this.refreshLabel(this.state);
    }
}
