/*
 * Defines a beneficial mob effect that, only for server-side players, adds 1 stamina whenever
 * m_6742_ runs and sends the new value to that player. m_6584_ returns true when the remaining
 * duration is a multiple of 50 >> amplifier. The effect reads and clears the same exhausted tag in
 * persistent data that StaminaEvents uses.
 */
package com.soldatia.effect;

import com.soldatia.StaminaMod;
import com.soldatia.capability.IStamina;
import com.soldatia.network.StaminaNetwork;
import com.soldatia.network.StaminaSyncPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Custom "Adrenaline" effect: restores 1 stamina every 50 ticks, the interval
 * halving with each amplifier level.
 */
public class AdrenalineEffect extends MobEffect {

    /**
     * Must match the key in StaminaEvents, since both read and write this boolean in the player's
     * persistent data.
     */
    private static final String EXHAUSTED_TAG = "soldatia_exhausted";

    public AdrenalineEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF8800);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof ServerPlayer player)) return;

        player.getCapability(StaminaMod.STAMINA_CAP).ifPresent((IStamina stamina) -> {
            // A full bar is left alone and nothing is sent.
            if (stamina.getStamina() < stamina.getMaxStamina()) {
                stamina.addStamina(1);
                boolean exh = player.getPersistentData().m_128471_(EXHAUSTED_TAG);
                // Filling the bar ends exhaustion, as the END-phase tick does, so the packet below
                // already carries the cleared flag.
                if (exh && stamina.getStamina() >= stamina.getMaxStamina()) {
                    player.getPersistentData().m_128379_(EXHAUSTED_TAG, false);
                    exh = false;
                }
                StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stamina.getStamina(), exh));
            }
        });
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Amplifier 0 gives 50 ticks, 1 gives 25 and 2 gives 12; from 6 up the shift yields 0 and
        // this returns true on every tick.
        int interval = 50 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}
