package com.soldatia.client;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import squeek.appleskin.api.event.FoodValuesEvent;
import squeek.appleskin.api.food.FoodValues;

/**
 * Compatibility with AppleSkin.
 * Reports stamina values as "hunger" data so AppleSkin hologram overlay shows stamina instead of food!
 */
public class AppleSkinCompat {

    @SubscribeEvent
    public void onFoodValues(FoodValuesEvent event) {
        ItemStack stack = event.itemStack;
        int nutrition = event.defaultFoodValues.hunger;
        float saturation = event.defaultFoodValues.saturationModifier;

        // Drinks get a boosted value with a floor of 2.
        boolean isDrink = stack.m_41780_() == UseAnim.DRINK;

        // AppleSkin reports these values as hunger/saturation restore.
        // We abuse this by passing Stamina values instead, so it shows stamina in the items food overlay and stamina restore on the hunger bar!
        int staminaRestore;
        if (isDrink) {
            int base = Math.max(nutrition, 1);
            // Nutrition 4 gives base 4 and 4 + 2 = 6. Nutrition 0 gives base 1, which is raised to
            // 2. StaminaTooltipHandler uses the same formula, so change both together.
            staminaRestore = Math.max(2, base + base / 2);
        } else {
            staminaRestore = Math.max(nutrition, 0);
        }

        // Values are replaced only when they differ. Saturation is always passed through
        // unchanged.
        if (staminaRestore != nutrition) {
            event.modifiedFoodValues = new FoodValues(staminaRestore, saturation);
        }
    }
}
