/*
 * Defines a brewing recipe that turns one Potion into another when a given Item is used as the
 * ingredient. isInput and isIngredient both gate getOutput. When both checks pass, getOutput
 * builds a new stack with the output potion applied; otherwise it returns ItemStack.f_41583_.
 */
package com.soldatia.potion;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class ModBrewingRecipe implements IBrewingRecipe {
    private final Potion input;
    private final Item ingredient;
    private final Potion output;

    public ModBrewingRecipe(Potion input, Item ingredient, Potion output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack stack) {
        // Uses == to compare the result with the stored Potion by identity, not with equals.
        return PotionUtils.m_43579_(stack) == input;
    }

    @Override
    public boolean isIngredient(ItemStack stack) {
        return stack.m_41720_() == ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // Builds a new stack here instead of modifying the input stack, so the caller's stack
            // is left untouched.
            return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), output);
        }
        return ItemStack.f_41583_;
    }
}
