/*
 * Keeps the local player from sprinting while the client cache marks them as exhausted. On each
 * movement-input update it forces a key mapping to unpressed, zeroes SPRINT_TRIGGER_TIME and calls
 * m_6858_(false). Every client tick repeats that call when m_20142_ is true and also advances the
 * stamina-bar shake countdown.
 */
package com.soldatia.client;

import java.lang.reflect.Field;

import com.soldatia.StaminaMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = StaminaMod.MODID, value = Dist.CLIENT)
public class ClientSprintHandler {

    /**
     * Looked up once when the class loads. If findField cannot locate the name, it throws and
     * class initialisation fails.
     */
    private static final Field SPRINT_TRIGGER_TIME;

    static {
        SPRINT_TRIGGER_TIME = ObfuscationReflectionHelper.findField(LocalPlayer.class, "f_108583_");
        SPRINT_TRIGGER_TIME.setAccessible(true);
    }

    /**
     * Lowest priority makes this run after other listeners of the same event, so its reset of the
     * input is not overwritten later in that dispatch.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // Nothing to block unless the player is exhausted.
        if (!ClientStaminaData.isExhausted()) return;
        if (!(event.getEntity() instanceof LocalPlayer player)) return;

        Minecraft mc = Minecraft.m_91087_();
        mc.f_91066_.f_92091_.m_7249_(false);
        // Zeroing the field prevents a sprint from starting within the same update. A failed write
        // is ignored, and the other two resets still apply.
        try { SPRINT_TRIGGER_TIME.setInt(player, 0); } catch (IllegalAccessException ignored) {}
        player.m_6858_(false);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting down only in the END phase lowers the shake timer by one per tick, not two. It
        // runs before the null-player check, so the countdown continues even without a player.
        if (event.phase == TickEvent.Phase.END) ClientStaminaData.tickShake();
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        if (ClientStaminaData.isExhausted() && player.m_20142_())
            player.m_6858_(false);
    }
}
