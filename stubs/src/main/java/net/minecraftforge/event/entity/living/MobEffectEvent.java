// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class MobEffectEvent extends Event {
    /** Posted when an effect is added, before it is stored; old is the instance already there, or null. */
    public static class Added extends MobEffectEvent {
        private final LivingEntity entity;
        private final MobEffectInstance old;
        private final MobEffectInstance added;

        public Added(LivingEntity entity, MobEffectInstance old, MobEffectInstance added) {
            this.entity = entity;
            this.old = old;
            this.added = added;
        }

        public LivingEntity getEntity() { return entity; }
        public MobEffectInstance getEffectInstance() { return added; }
        public MobEffectInstance getOldEffectInstance() { return old; }
    }
}
