// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
    private final FoodProperties food;
    final UseAnim useAnimation;

    public Item(FoodProperties food, UseAnim useAnimation) {
        this.food = food;
        this.useAnimation = useAnimation;
    }

    public FoodProperties m_41473_() { return food; }
}
