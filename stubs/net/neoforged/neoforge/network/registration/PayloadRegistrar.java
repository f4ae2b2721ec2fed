// NeoForge stand-in.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Handler<?>> TO_SERVER = new HashMap<>();

    public interface IPayloadContext {
        void enqueueWork(Runnable task);

        Player player();
    }

    public record Handler<T>(StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // A second registration for the same type overwrites the first here, while NeoForge
        // rejects duplicates.
        TO_SERVER.put(type, new Handler<>(codec, handler));
        return this;
    }
}
