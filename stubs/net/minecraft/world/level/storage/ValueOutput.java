// Stand-in (stubs/) of Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
    void putBoolean(String key, boolean value);

    <T> void store(String key, Codec<T> codec, T value);
}
