// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final ForgeGui gui;
    private final String modId;

    public RegisterGuiOverlaysEvent(ForgeGui gui, String modId) {
        this.gui = gui;
        this.modId = modId;
    }

    /** Adds the overlay right after the one named other, so it is drawn above it. */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int index = gui.ids.indexOf(other) + 1;
        if (index == 0) throw new IllegalArgumentException("No overlay " + other);
        gui.ids.add(index, new ResourceLocation(modId, id));
        gui.overlays.add(index, overlay);
    }
}
