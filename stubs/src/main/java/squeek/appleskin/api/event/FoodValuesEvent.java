// Stand-in for AppleSkin.
package squeek.appleskin.api.event;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import squeek.appleskin.api.food.FoodValues;

/**
 * This event carries no player, unlike AppleSkin's, which is a player event.
 */
public class FoodValuesEvent extends Event {
    public final ItemStack itemStack;
    public final FoodValues defaultFoodValues;
    public FoodValues modifiedFoodValues;

    public FoodValuesEvent(ItemStack itemStack, FoodValues defaultFoodValues) {
        this.itemStack = itemStack;
        this.defaultFoodValues = defaultFoodValues;
        this.modifiedFoodValues = defaultFoodValues;
    }

    /** The values AppleSkin shows for the stack: the item's own, as the listeners leave them. */
    public static FoodValues post(ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        FoodValuesEvent event = new FoodValuesEvent(stack, food == null ? new FoodValues(0, 0) : new FoodValues(food.m_38744_(), food.saturation));
        MinecraftForge.EVENT_BUS.post(event);
        return event.modifiedFoodValues;
    }
}
