// Stand-in for Minecraft: the game's items that the mod names.
package net.minecraft.world.item;

public class Items {
    /** Potion bottle. */
    public static final Item f_42589_ = new Item(null, UseAnim.DRINK);
    /** Blaze powder. */
    public static final Item f_42593_ = new Item(null, UseAnim.NONE);
    /** Redstone. */
    public static final Item f_42451_ = new Item(null, UseAnim.NONE);
    /** Glowstone dust. */
    public static final Item f_42525_ = new Item(null, UseAnim.NONE);
}
