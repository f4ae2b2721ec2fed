package com.solrono;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record AltStatePayload(boolean held) implements CustomPacketPayload {
    /**
     * The id solrono:alt_state must be the same on client and server or the payload is not
     * matched.
     */
    public static final CustomPacketPayload.Type<AltStatePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(SolroNo.MODID, "alt_state"));

    /**
     * The wire format is the single held boolean, read back through the record constructor.
     */
    public static final StreamCodec<ByteBuf, AltStatePayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.BOOL, AltStatePayload::held, AltStatePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
