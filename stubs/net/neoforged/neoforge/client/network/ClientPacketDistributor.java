// Stand-in (stubs/) of NeoForge's ClientPacketDistributor: packets to the integrated server.
package net.neoforged.neoforge.client.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<CustomPacketPayload> registration =
                (PayloadRegistrar.Registration<CustomPacketPayload>) ModLoader.PAYLOAD_HANDLERS.get(payload.type());
        if (registration == null) {
            throw new IllegalStateException("No play-to-server handler for " + payload.type().id());
        }
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        CustomPacketPayload received = registration.codec().decode(buffer);
        // Handled at once here, with the client's player as sender; NeoForge sends it to the
        // server for handling.
        registration.handler().handle(received, () -> Minecraft.getInstance().player);
    }
}
