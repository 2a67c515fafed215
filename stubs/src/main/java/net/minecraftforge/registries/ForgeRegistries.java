// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.alchemy.Potion;

/**
 * These maps start empty, unlike Forge's registries, which hold the vanilla entries.
 */
public class ForgeRegistries {
    public static final Map<ResourceLocation, MobEffect> MOB_EFFECTS = new LinkedHashMap<>();
    public static final Map<ResourceLocation, Potion> POTIONS = new LinkedHashMap<>();
}
