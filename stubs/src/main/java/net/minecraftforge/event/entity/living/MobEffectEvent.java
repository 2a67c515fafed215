// Stand-in for Forge: the status-effect events.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class MobEffectEvent extends Event {
    private final LivingEntity entity;
    private final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) {
        this.entity = entity;
        this.effectInstance = effectInstance;
    }

    public LivingEntity getEntity() { return entity; }
    public MobEffectInstance getEffectInstance() { return effectInstance; }

    /** Posted when an effect is added, before it is stored; old is the instance already there, or null. */
    public static class Added extends MobEffectEvent {
        private final MobEffectInstance old;

        public Added(LivingEntity entity, MobEffectInstance old, MobEffectInstance added) {
            super(entity, added);
            this.old = old;
        }

        public MobEffectInstance getOldEffectInstance() { return old; }
    }
}
