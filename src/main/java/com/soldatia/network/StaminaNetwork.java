/*
 * Sets up one Forge network channel and uses it to send stamina sync packets from the server to a
 * single player. register must run before sendToPlayer, because INSTANCE stays null until it does.
 * The channel connects only to peers that report the same protocol string, "1", on both the client
 * and server sides.
 */
package com.soldatia.network;

import com.soldatia.StaminaMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class StaminaNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    /**
     * Goes up by one for each message type registered, so StaminaSyncPacket gets discriminator 0.
     * Both sides must register message types in the same order.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation(StaminaMod.MODID, "stamina_channel"))
                .networkProtocolVersion(() -> PROTOCOL_VERSION)
                .clientAcceptedVersions(v -> PROTOCOL_VERSION.equals(v))
                .serverAcceptedVersions(v -> PROTOCOL_VERSION.equals(v))
                .simpleChannel();

        INSTANCE.messageBuilder(StaminaSyncPacket.class, packetId++)
                .decoder(StaminaSyncPacket::new)
                .encoder(StaminaSyncPacket::toBytes)
                .consumerMainThread(StaminaSyncPacket::handle)
                .add();
    }

    public static void sendToPlayer(ServerPlayer player, StaminaSyncPacket msg) {
        // The PLAYER distributor sends the packet only to the given player's connection, not to
        // everyone on the server.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
