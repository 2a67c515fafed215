// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Draws nothing and always adds 10 to leftHeight, while Forge's health overlay draws hearts.
     */
    PLAYER_HEALTH("player_health", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> gui.leftHeight += 10);

    private final ResourceLocation id;
    final IGuiOverlay overlay;

    VanillaGuiOverlay(String path, IGuiOverlay overlay) {
        this.id = new ResourceLocation("minecraft", path);
        this.overlay = overlay;
    }

    public ResourceLocation id() { return id; }
}
