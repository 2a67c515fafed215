/*
 * Registers a HUD element drawn just above the vanilla health bar. The element renders the cached
 * client stamina as ten segments of an 81-pixel bar. Nothing is drawn without a player, when the
 * options flag is set, or when either m_7500_ or m_5833_ is true. Each segment can be nudged
 * vertically: with a random jitter at zero stamina, with a random jitter while the shake timer
 * runs after a loss, and with a travelling 2-pixel lift while the adrenaline effect is active.
 */
package com.soldatia.client;

import com.soldatia.StaminaMod;
import com.soldatia.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StaminaMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class StaminaOverlay {

    private static final ResourceLocation STAMINA_EMPTY =
            new ResourceLocation(StaminaMod.MODID, "textures/gui/stamina_empty.png");
    private static final ResourceLocation STAMINA_FULL =
            new ResourceLocation(StaminaMod.MODID, "textures/gui/stamina_full.png");

    private static final int BAR_WIDTH  = 81;
    private static final int BAR_HEIGHT = 10;
    private static final int MAX_STAMINA = 20;
    private static final int SEGMENTS = 10;
    // Adrenaline: 2s cycle = 20 ticks
    private static final int REGEN_CYCLE = 20;

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "stamina_bar",
                (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
                    Minecraft mc = Minecraft.m_91087_();
                    Player player = mc.f_91074_;
                    if (player == null || mc.f_91066_.f_92062_
                            || player.m_7500_() || player.m_5833_()) return;

                    int stamina = ClientStaminaData.getStamina();
                    boolean shaking = ClientStaminaData.isShaking();

                    // The bar is placed 91 pixels left of centre. leftHeight is raised by 10, so
                    // later left-side HUD elements stack above this bar.
                    int left = screenWidth / 2 - 91;
                    int top  = screenHeight - gui.leftHeight;
                    gui.leftHeight += 10;

                    // The fill is rounded to whole pixels. For stamina 13, 13/20*81 = 52.65, which
                    // rounds to 53. The clamp holds the result within 0..81 even if the cached
                    // value leaves 0..20.
                    int fillWidth = Math.max(0, Math.min(BAR_WIDTH,
                            (int) Math.round((double) stamina / MAX_STAMINA * BAR_WIDTH)));

                    boolean hasAdrenaline = player.m_21023_(ModEffects.ADRENALINE.get());

                    for (int i = 0; i < SEGMENTS; i++) {
                        // Integer division spreads the 81 pixels over the segments. Segment 0
                        // covers 0..8, segment 2 covers 16..24, and segment 9 covers 72..81, so
                        // the widths still sum to 81.
                        int segStart = i * BAR_WIDTH / SEGMENTS;
                        int segEnd   = (i + 1) * BAR_WIDTH / SEGMENTS;
                        int segW     = segEnd - segStart;
                        int segTop   = top;

                        // Exhausted shake
                        if (stamina == 0)
                            segTop += player.m_217043_().m_188503_(3) - 1;
                        // Decreasing-stamina shake
                        if (shaking && stamina > 0)
                            segTop += player.m_217043_().m_188503_(3) - 1;
                        // Adrenaline cycle: jump up once per 2s on 'i * 2' tick offset
                        if (hasAdrenaline && stamina > 0) {
                            // Each segment lags 2 ticks behind the one before it. With f_19797_ at
                            // 46 and i = 3, (46 - 6) % 20 = 0, so that segment is lifted. At 41
                            // the phase is 15, and it is not lifted.
                            int phase = (player.f_19797_ - (i * 2)) % REGEN_CYCLE;
                            if (phase < 0) phase += REGEN_CYCLE; // Java % keeps sign
                            if (phase < 2) segTop -= 2;
                        }

                        // The empty texture is drawn first and the full one over it. Both receive
                        // segStart and segW together with the 81x10 size, so each segment uses its
                        // own slice of the texture.
                        guiGraphics.m_280163_(STAMINA_EMPTY, left + segStart, segTop, segStart, 0, segW, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
                        // With a fill of 53, segment 6 (48..56) draws 5 filled pixels. Segment 7
                        // computes 53 - 56 = -3, which clamps to 0, so it is skipped.
                        int fillInSeg = Math.max(0, Math.min(segW, fillWidth - segStart));
                        if (fillInSeg > 0)
                            guiGraphics.m_280163_(STAMINA_FULL, left + segStart, segTop, segStart, 0, fillInSeg, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
                    }
                });
    }
}
