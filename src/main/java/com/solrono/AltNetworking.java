/*
 * Registers the client-to-server payload carrying the player's Alt-key state, and records each
 * received value in AltState under the sender's UUID.
 */
package com.solrono;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class AltNetworking {
    private AltNetworking() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(SolroNo.MODID);
        // enqueueWork defers the map update to the server's main thread instead of running it
        // where the packet arrives.
        registrar.playToServer(
                AltStatePayload.TYPE,
                AltStatePayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> AltState.set(context.player().getUUID(), payload.held()))
        );
    }
}
