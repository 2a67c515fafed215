// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    public Potion potion;

    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }
    public UseAnim m_41780_() { return item == null ? UseAnim.NONE : item.useAnimation; }
    public boolean m_41614_() { return item != null && item.m_41473_() != null; }
    /**
     * Empty only without an item, while the game also treats air and a count of zero as empty.
     */
    public boolean isEmpty() { return item == null; }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }
}
