// NeoForge stand-in.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Handles only the first payload, in-process and at once; NeoForge sends each over the
        // network.
        deliver((PayloadRegistrar.Handler<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type()), payload);
    }

    private static <T> void deliver(PayloadRegistrar.Handler<T> handler, T payload) {
        ByteBuf buffer = Unpooled.buffer();
        handler.codec().encode(buffer, payload);
        Minecraft game = Minecraft.getInstance();
        handler.handler().accept(handler.codec().decode(buffer), new PayloadRegistrar.IPayloadContext() {
            public void enqueueWork(Runnable task) { game.serverWork.add(task); }
            public Player player() { return game.player; }
        });
    }
}
