/*
 * Registers the adrenaline effect under the mod id through a Forge DeferredRegister;
 * ADRENALINE.get() resolves only after EFFECTS has been registered on the mod event bus.
 */
package com.soldatia.effect;

import com.soldatia.StaminaMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, StaminaMod.MODID);

    /**
     * The constructor reference is a supplier, so the effect is built when the registry fires.
     */
    public static final RegistryObject<MobEffect> ADRENALINE =
            EFFECTS.register("adrenaline", AdrenalineEffect::new);
}
