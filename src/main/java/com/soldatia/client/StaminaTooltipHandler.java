/*
 * Adds a coloured "+N Stamina" line to the tooltip of any stack that is edible or uses the drink
 * animation. The amount follows the same formula as AppleSkinCompat. Food shows its nutrition as
 * is. Drinks show about 1.5 times their nutrition, never less than 2, and also get a drink-bonus
 * suffix.
 */
package com.soldatia.client;

import com.soldatia.StaminaMod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Shows "+X ⚡ Stamina" line in food item tooltips when hovering in inventory.
 * Also shows "(☕ Drink Bonus)" for drinkable items.
 */
@Mod.EventBusSubscriber(modid = StaminaMod.MODID, value = Dist.CLIENT)
public class StaminaTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        boolean isDrink = stack.m_41780_() == UseAnim.DRINK;
        boolean isFood  = stack.m_41614_();
        if (!isFood && !isDrink) return;

        // The food properties can be null for drinks without them, in which case nutrition counts
        // as 0.
        FoodProperties food = stack.m_41720_().m_41473_();
        int nutrition = food != null ? food.m_38744_() : 0;

        int staminaValue;
        if (isDrink) {
            // The base is at least 1. Nutrition 3 gives 3 + 1 = 4, and nutrition 0 gives base 1,
            // so 1 + 0 = 1, which the floor raises to 2.
            int base = Math.max(nutrition, 1);
            staminaValue = Math.max(2, base + base / 2);
        } else {
            staminaValue = nutrition;
        }
        // Only non-drinks can reach zero here, because drinks are floored at 2. Food with no
        // nutrition gets no line.
        if (staminaValue <= 0) return;

        MutableComponent line = Component.m_237113_("+" + staminaValue + " ")
                .m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_("\u26a1 Stamina")
                .m_130940_(ChatFormatting.GOLD));

        // The suffix is appended to the same component, so the tooltip gains one line in total.
        if (isDrink)
            line.m_7220_(Component.m_237113_(" (\u2615 Drink Bonus)")
                    .m_130940_(ChatFormatting.AQUA));

        event.getToolTip().add(line);
    }
}
