// Stand-in for Minecraft.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43598_ = new Potion("empty");
    public static final Potion f_43612_ = new Potion("swiftness");
}
