// Stand-in (stubs/) of NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private final String version;
    private final Map<CustomPacketPayload.Type<?>, Registration<?>> handlers;

    public PayloadRegistrar(String version, Map<CustomPacketPayload.Type<?>, Registration<?>> handlers) {
        this.version = version;
        this.handlers = handlers;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(
            CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Stores the version without checking it, unlike NeoForge, which matches it against the
        // other side.
        this.handlers.put(type, new Registration<>(this.version, codec, handler));
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(
            String version, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
