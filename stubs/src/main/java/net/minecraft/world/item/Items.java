// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42589_ = new Item(null, UseAnim.DRINK); // potion
    public static final Item f_42593_ = new Item(null, UseAnim.NONE); // blaze powder
    public static final Item f_42451_ = new Item(null, UseAnim.NONE); // redstone
    public static final Item f_42525_ = new Item(null, UseAnim.NONE); // glowstone dust
}
