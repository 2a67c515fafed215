// Stand-in for Minecraft: the game's potions that the mod names, and the empty one.
package net.minecraft.world.item.alchemy;

public class Potions {
    /** No potion. */
    public static final Potion f_43598_ = new Potion("empty");
    /** Swiftness. */
    public static final Potion f_43612_ = new Potion("swiftness");
}
