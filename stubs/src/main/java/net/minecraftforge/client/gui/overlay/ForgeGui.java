// Stand-in for Forge: the in-game GUI, which renders its overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    /** How far up from the bottom the next left-side row starts. */
    public int leftHeight;
    public final List<ResourceLocation> ids = new ArrayList<>(List.of(VanillaGuiOverlay.PLAYER_HEALTH.id()));
    public final List<IGuiOverlay> overlays = new ArrayList<>(List.of(VanillaGuiOverlay.PLAYER_HEALTH.overlay));

    public void render(GuiGraphics guiGraphics, float partialTick) {
        leftHeight = 39;
        for (IGuiOverlay overlay : overlays)
            overlay.render(this, guiGraphics, partialTick, guiGraphics.image.getWidth(), guiGraphics.image.getHeight());
    }
}
