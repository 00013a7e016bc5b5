/*
 * Sets up one client-to-server packet that carries no data and asks the server to throw the
 * sender's active spear. register adds registerPayloads as a listener on the mod bus. When the
 * payload event fires, registerPayloads records the packet type, its codec and handleThrowSpear,
 * which passes the sending player on to SpearHandler.
 */
package net.drameto.throwable_spear.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.drameto.throwable_spear.handler.SpearHandler;

public final class NetworkHandler {
    private static final Identifier THROW_SPEAR_PACKET_ID = Identifier.fromNamespaceAndPath("throwable_spear", "throw_spear");

    private NetworkHandler() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(NetworkHandler::registerPayloads);
    }

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(
            ThrowSpearPacket.TYPE,
            ThrowSpearPacket.STREAM_CODEC,
            NetworkHandler::handleThrowSpear
        );
    }

    private static void handleThrowSpear(ThrowSpearPacket payload, IPayloadContext context) {
        // Only a server player is passed on; any other kind of player in the context is ignored,
        // and nothing is thrown.
        if (context.player() instanceof ServerPlayer serverPlayer) {
            SpearHandler.throwActiveSpear(serverPlayer);
        }
    }

    public record ThrowSpearPacket() implements CustomPacketPayload {
        public static final Type<ThrowSpearPacket> TYPE = new Type<>(THROW_SPEAR_PACKET_ID);
        /**
         * The packet has no fields, so the unit codec writes no bytes and always decodes to this
         * one shared instance.
         */
        public static final StreamCodec<ByteBuf, ThrowSpearPacket> STREAM_CODEC = StreamCodec.unit(new ThrowSpearPacket());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
