// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    public LivingEntity(Level level) { super(level); }

    /** As the game: reads the old instance, posts Added, then stores the new one or merges into the old. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance));
        if (old == null) activeEffects.put(instance.m_19544_(), instance);
        else old.update(instance);
        return true;
    }

    public MobEffectInstance m_6234_(MobEffect effect) { return activeEffects.remove(effect); }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    protected void tickEffects() { activeEffects.values().removeIf(effect -> !effect.tick(this)); }

    /** The end of using an item: a potion's effects apply on the server, then Finish is posted. */
    public void finishUsingItem(ItemStack stack) {
        if (!m_9236_().m_5776_())
            PotionUtils.m_43579_(stack).effects.forEach(e -> m_7292_(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_())));
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, stack));
    }
}
