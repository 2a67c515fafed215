// Stand-in for Minecraft: an entity, with Forge's capabilities and persistent data.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public int f_19797_; // ticks lived
    private final Level level;
    private final RandomSource random = new RandomSource();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capabilitiesValid = true;
    private CompoundTag persistentData = new CompoundTag();
    private boolean sprinting;

    public Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.capabilities;
    }

    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    public boolean m_20142_() { return sprinting; }
    /**
     * Only stores the flag, where the game also sets a shared data flag and, for living entities,
     * a speed modifier.
     */
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public CompoundTag getPersistentData() { return persistentData; }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capabilitiesValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capabilitiesValid = false; }
    public void reviveCaps() { capabilitiesValid = true; }

    /** The entity's saved form: its serializable capabilities and its persistent data. */
    public CompoundTag save() {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved) caps.put(key.toString(), (CompoundTag) saved.serializeNBT());
        });
        CompoundTag tag = new CompoundTag();
        tag.put("ForgeCaps", caps);
        tag.put("ForgeData", persistentData);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        CompoundTag caps = tag.getCompound("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved && caps.contains(key.toString()))
                ((INBTSerializable<CompoundTag>) saved).deserializeNBT(caps.getCompound(key.toString()));
        });
        // Replaces the persistent data even when the tag has no ForgeData, giving an empty tag,
        // where the game keeps the current data.
        persistentData = tag.getCompound("ForgeData");
    }
}
