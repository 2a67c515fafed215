/*
 * Applies stamina rules to players on the server. A capability is attached to every Player. The
 * END phase of each tick drains stamina while m_20142_ holds and regenerates it otherwise. Eating
 * or drinking restores stamina. Exhaustion and the regen cooldown are stored as tags in persistent
 * data, not in the capability. Every change, login, respawn or dimension change sends a
 * StaminaSyncPacket with the value and the exhausted flag. Reapplying adrenaline merges the old
 * and new durations rather than replacing one with the other.
 */
package com.soldatia.event;

import com.soldatia.StaminaMod;
import com.soldatia.capability.StaminaProvider;
import com.soldatia.effect.ModEffects;
import com.soldatia.network.StaminaNetwork;
import com.soldatia.network.StaminaSyncPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StaminaMod.MODID)
public class StaminaEvents {

    /**
     * Ticks left before passive regen may resume; set to EMPTY_REGEN_DELAY when stamina hits zero
     * and lowered by one each END phase.
     */
    private static final String REGEN_DELAY_TAG = "soldatia_regen_delay";
    private static final String EXHAUSTED_TAG   = "soldatia_exhausted";
    /**
     * Both intervals are tested as f_19797_ modulo the value, so drain and regen fall on fixed
     * tick multiples rather than counting from when sprinting began.
     */
    private static final int SPRINT_DRAIN_INTERVAL  = 30;
    private static final int PASSIVE_REGEN_INTERVAL = 14;
    private static final int EMPTY_REGEN_DELAY      = 30;
    private static final int BASE_DRINK_STAMINA     = 2;

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(
                    new ResourceLocation(StaminaMod.MODID, "stamina"),
                    new StaminaProvider()
            );
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The original's capabilities are revived so its stamina can be read, then invalidated
        // once copied; stamina and the exhausted flag carry over here.
        event.getOriginal().reviveCaps();
        event.getEntity().getPersistentData().m_128379_(EXHAUSTED_TAG,
                event.getOriginal().getPersistentData().m_128471_(EXHAUSTED_TAG));
        event.getOriginal().getCapability(StaminaMod.STAMINA_CAP).ifPresent(oldStam -> {
            event.getEntity().getCapability(StaminaMod.STAMINA_CAP).ifPresent(newStam -> {
                // Only the current value is copied; the regen delay tag is not carried over here.
                newStam.setStamina(oldStam.getStamina());
            });
        });
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.player.m_9236_().m_5776_()) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // Players for whom m_7500_ or m_5833_ holds neither drain nor regenerate.
        if (player.m_7500_() || player.m_5833_()) return;

        // Read once before the phase split; in END this is the value from before the full-bar
        // check, which is why the sprint strip below rereads the tag.
        boolean exhausted = player.getPersistentData().m_128471_(EXHAUSTED_TAG);

        // START phase: strip sprint while exhausted
        if (event.phase == TickEvent.Phase.START) {
            if (exhausted && player.m_20142_()) {
                player.m_6858_(false);
            }
            return;
        }

        if (event.phase != TickEvent.Phase.END) return;

        // The countdown runs before the regen check. A delay of 30 set on tick T reaches 0 on tick
        // T+30, and regen can then start on the first such tick that is a multiple of 14.
        int regenDelay = player.getPersistentData().m_128451_(REGEN_DELAY_TAG);
        if (regenDelay > 0) {
            player.getPersistentData().m_128405_(REGEN_DELAY_TAG, regenDelay - 1);
        }

        player.getCapability(StaminaMod.STAMINA_CAP).ifPresent(stam -> {
            boolean changed = false;

            // Clear exhaustion the instant stamina is fully max
            // A full bar ends exhaustion and is synced at once, even when nothing below changes
            // stamina.
            if (exhausted && stam.getStamina() >= stam.getMaxStamina()) {
                player.getPersistentData().m_128379_(EXHAUSTED_TAG, false);
                StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stam.getStamina(), false));
            }

            // Strip sprint while exhausted
            if (player.getPersistentData().m_128471_(EXHAUSTED_TAG) && player.m_20142_()) {
                player.m_6858_(false);
            }

            if (player.m_20142_()) {
                // Sprinting: drain 1 every SPRINT_DRAIN_INTERVAL ticks
                if (player.f_19797_ % SPRINT_DRAIN_INTERVAL == 0) {
                    int before = stam.getStamina();
                    stam.subStamina(1);
                    changed = true;
                    // The before > 0 test makes the empty transition fire once; draining again at
                    // 0 does not restart the delay.
                    if (before > 0 && stam.getStamina() == 0) {
                        player.getPersistentData().m_128405_(REGEN_DELAY_TAG, EMPTY_REGEN_DELAY);
                        player.getPersistentData().m_128379_(EXHAUSTED_TAG, true);
                        player.m_6858_(false);
                    }
                }
            } else {
                // Not sprinting: passive regen if not on cooldown
                int currentDelay = player.getPersistentData().m_128451_(REGEN_DELAY_TAG);
                // Regen needs both an expired delay and a bar below max; otherwise nothing changes
                // and no packet is sent.
                if (currentDelay <= 0 && stam.getStamina() < stam.getMaxStamina()) {
                    if (player.f_19797_ % PASSIVE_REGEN_INTERVAL == 0) {
                        stam.addStamina(1);
                        changed = true;
                    }
                }
            }

            // This branch sends at most one packet per tick, carrying the tag as it stands after
            // any exhaustion set above.
            if (changed) {
                boolean currentExhausted = player.getPersistentData().m_128471_(EXHAUSTED_TAG);
                StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stam.getStamina(), currentExhausted));
            }
        });
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // A drink counts even when m_41614_ is false, and items that are neither are ignored.
        boolean isDrink = event.getItem().m_41780_() == UseAnim.DRINK;
        boolean isFood = event.getItem().m_41614_();
        if (!isFood && !isDrink) return;

        FoodProperties props = event.getItem().m_41720_().m_41473_();
        // Items without food properties count as nutrition 0.
        int nutrition = props != null ? props.m_38744_() : 0;

        int staminaToRestore;
        if (isDrink) {
            // Drinks give at least 2. Nutrition 0 gives max(1,0)+0=1, raised to 2; nutrition 1
            // gives 1+0=1, raised to 2; nutrition 4 gives 4+2=6.
            int derivedFromNutrition = Math.max(1, nutrition);
            staminaToRestore = Math.max(BASE_DRINK_STAMINA, derivedFromNutrition + nutrition / 2);
        } else {
            // Food restores exactly its nutrition, so food with 0 returns below.
            staminaToRestore = nutrition;
        }

        if (staminaToRestore <= 0) return;

        player.getCapability(StaminaMod.STAMINA_CAP).ifPresent(stam -> {
            // Exhaustion is not cleared here even if this fills the bar; the next END tick clears
            // it.
            stam.addStamina(staminaToRestore);
            boolean exh = player.getPersistentData().m_128471_(EXHAUSTED_TAG);
            StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stam.getStamina(), exh));
        });
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Login, respawn and dimension change only resend the current value and flag; none of them
        // alters stamina.
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(StaminaMod.STAMINA_CAP).ifPresent(stam -> {
                boolean exh = player.getPersistentData().m_128471_(EXHAUSTED_TAG);
                StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stam.getStamina(), exh));
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(StaminaMod.STAMINA_CAP).ifPresent(stam -> {
                boolean exh = player.getPersistentData().m_128471_(EXHAUSTED_TAG);
                StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stam.getStamina(), exh));
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(StaminaMod.STAMINA_CAP).ifPresent(stam -> {
                boolean exh = player.getPersistentData().m_128471_(EXHAUSTED_TAG);
                StaminaNetwork.sendToPlayer(player, new StaminaSyncPacket(stam.getStamina(), exh));
            });
        }
    }

    @SubscribeEvent
    public static void onAdrenalineAdded(MobEffectEvent.Added event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        MobEffectInstance added = event.getEffectInstance();
        MobEffectInstance old = event.getOldEffectInstance();
        // Only a reapplication over an existing instance is merged; a first application passes
        // through unchanged.
        if (added == null || old == null) return;
        if (added.m_19544_() != ModEffects.ADRENALINE.get()) return;
        // Example: an old dose with 200 ticks left at amplifier 0, plus a new 300-tick dose at
        // amplifier 1, gives 500 ticks at amplifier 1.
        int totalDuration = old.m_19557_() + added.m_19557_();
        int maxAmplifier = Math.max(old.m_19564_(), added.m_19564_());

        // The old instance is removed before the merged one is added, so if that add raises this
        // event again, there is no old instance and the guard above returns.
        event.getEntity().m_6234_(ModEffects.ADRENALINE.get());
        event.getEntity().m_7292_(new MobEffectInstance(
                ModEffects.ADRENALINE.get(), totalDuration, maxAmplifier, true, true, true));
    }
}
