// Stand-in for Minecraft.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    public final float saturation;

    public FoodProperties(int nutrition, float saturation) {
        this.nutrition = nutrition;
        this.saturation = saturation;
    }

    public int m_38744_() { return nutrition; }
}
