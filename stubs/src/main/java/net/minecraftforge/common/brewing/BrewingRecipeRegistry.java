// Stand-in for Forge.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
    private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(IBrewingRecipe recipe) { return RECIPES.add(recipe); }

    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Forge also returns empty for an empty ingredient, but this stub asks the recipes anyway.
        if (input.isEmpty()) return ItemStack.f_41583_;
        for (IBrewingRecipe recipe : RECIPES) {
            ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.isEmpty()) return output;
        }
        return ItemStack.f_41583_;
    }
}
