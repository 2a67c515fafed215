// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    public int leftHeight;
    /**
     * Holds only the player health overlay and those registered above it, while Forge's lists
     * every vanilla overlay.
     */
    public final List<ResourceLocation> ids = new ArrayList<>(List.of(VanillaGuiOverlay.PLAYER_HEALTH.id()));
    public final List<IGuiOverlay> overlays = new ArrayList<>(List.of(VanillaGuiOverlay.PLAYER_HEALTH.overlay));

    public void render(GuiGraphics guiGraphics, float partialTick) {
        leftHeight = 39;
        for (IGuiOverlay overlay : overlays)
            overlay.render(this, guiGraphics, partialTick, guiGraphics.image.getWidth(), guiGraphics.image.getHeight());
    }
}
