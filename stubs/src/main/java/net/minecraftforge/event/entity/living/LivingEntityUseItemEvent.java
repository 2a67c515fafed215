// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntityUseItemEvent extends Event {
    /** Posted when an entity has finished using an item. */
    public static class Finish extends LivingEntityUseItemEvent {
        /**
         * Has no result stack or duration, which Forge's Finish event carries and lets listeners
         * change.
         */
        private final LivingEntity entity;
        private final ItemStack item;

        public Finish(LivingEntity entity, ItemStack item) {
            this.entity = entity;
            this.item = item;
        }

        public LivingEntity getEntity() { return entity; }
        public ItemStack getItem() { return item; }
    }
}
