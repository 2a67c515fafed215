/*
 * Carries one player's stamina value and exhausted flag from the server to the client. The encoder
 * writes an int and then a boolean, and the decoding constructor reads them back in that same
 * order. On arrival, handle queues work onto the main thread that copies both values into
 * ClientStaminaData.
 */
package com.soldatia.network;

import com.soldatia.client.ClientStaminaData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class StaminaSyncPacket {
    private final int stamina;
    private final boolean exhausted;

    public StaminaSyncPacket(int stamina, boolean exhausted) {
        this.stamina = stamina;
        this.exhausted = exhausted;
    }

    /**
     * Must read the fields in the same order toBytes writes them, or the decoded values come out
     * garbled.
     */
    public StaminaSyncPacket(FriendlyByteBuf buf) {
        this.stamina = buf.readInt();
        this.exhausted = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(stamina);
        buf.writeBoolean(exhausted);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The nested lambda runs only on a client distribution, so a dedicated server never
            // has to load the client-side class.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                ClientStaminaData.setStamina(stamina);
                ClientStaminaData.setExhausted(exhausted);
            });
        });
        // The packet is marked handled right away, while the queued work runs later on the main
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
