/*
 * Holds a stamina value limited to 0..20 and starting full. Add and subtract both pass through the
 * clamping setter, and saving and loading use a single "stamina" tag key.
 */
package com.soldatia.capability;

import net.minecraft.nbt.CompoundTag;

public class StaminaImpl implements IStamina {

    private int stamina = MAX_STAMINA;
    private static final int MAX_STAMINA = 20;

    @Override
    public int getStamina() {
        return stamina;
    }

    @Override
    public void setStamina(int stamina) {
        // Clamps into [0, 20]. Starting from 18, addStamina(5) stores 20; starting from 5,
        // subStamina(25) stores 0.
        this.stamina = Math.max(0, Math.min(MAX_STAMINA, stamina));
    }

    @Override
    public void addStamina(int amount) {
        setStamina(this.stamina + amount);
    }

    @Override
    public void subStamina(int amount) {
        setStamina(this.stamina - amount);
    }

    @Override
    public int getMaxStamina() {
        return MAX_STAMINA;
    }

    public CompoundTag serializeNBT() {
        var tag = new CompoundTag();
        tag.m_128405_("stamina", this.stamina);
        return tag;
    }

    public void deserializeNBT(CompoundTag nbt) {
        this.stamina = nbt.m_128451_("stamina");
    }
}
