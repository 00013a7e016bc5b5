// Stand-in (stubs/) of Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;

public record DataComponentType<T>(Codec<T> codec, StreamCodec<? super ByteBuf, T> streamCodec) {

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super ByteBuf, T> streamCodec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        /**
         * Unset codecs stay null here; Minecraft derives the network codec from the persistent
         * one.
         */
        public DataComponentType<T> build() {
            return new DataComponentType<>(this.codec, this.streamCodec);
        }
    }
}
