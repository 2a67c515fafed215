/*
 * Gives a holder exactly one StaminaImpl. Requests for STAMINA_CAP get a lazy handle to it, and
 * requests for any other capability get an empty result. Save and load go straight to the
 * implementation. invalidate must be called when the holder is discarded, so that handles taken
 * earlier stop resolving.
 */
package com.soldatia.capability;

import com.soldatia.StaminaMod;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StaminaProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    private final StaminaImpl stamina = new StaminaImpl();
    /**
     * Created once, so every query receives the same LazyOptional and a single invalidate reaches
     * all of them.
     */
    private final LazyOptional<IStamina> instance = LazyOptional.of(() -> stamina);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored. orEmpty returns instance only when cap is STAMINA_CAP.
        return StaminaMod.STAMINA_CAP.orEmpty(cap, instance);
    }

    @Override
    public CompoundTag serializeNBT() {
        return stamina.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        stamina.deserializeNBT(nbt);
    }

    public void invalidate() {
        instance.invalidate();
    }
}
