/*
 * Declares the mod's three adrenaline potions in a deferred register for the potion registry. Each
 * supplier, and the ModEffects.ADRENALINE.get() inside it, runs only when that registry is filled,
 * not when the class loads.
 */
package com.soldatia.potion;

import com.soldatia.StaminaMod;
import com.soldatia.effect.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, StaminaMod.MODID);

    /**
     * All three are named "adrenaline", so they share one display name, as the game's long and
     * strong potions share their base name.
     */
    public static final RegistryObject<Potion> ADRENALINE = POTIONS.register("adrenaline",
            () -> new Potion("adrenaline", new MobEffectInstance(ModEffects.ADRENALINE.get(), 3600, 0)));
    /**
     * 9600 ticks is 8 minutes at 20 ticks a second, against the base potion's 3600 ticks, or 3
     * minutes.
     */
    public static final RegistryObject<Potion> LONG_ADRENALINE = POTIONS.register("long_adrenaline",
            () -> new Potion("adrenaline", new MobEffectInstance(ModEffects.ADRENALINE.get(), 9600, 0)));
    /**
     * Amplifier 1 is level II, and its 1800 ticks are half the base 3600, or 90 seconds.
     */
    public static final RegistryObject<Potion> STRONG_ADRENALINE = POTIONS.register("strong_adrenaline",
            () -> new Potion("adrenaline", new MobEffectInstance(ModEffects.ADRENALINE.get(), 1800, 1)));
}
