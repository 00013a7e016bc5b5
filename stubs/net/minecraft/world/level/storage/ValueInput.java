// Stand-in (stubs/) of Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {
    boolean getBooleanOr(String key, boolean defaultValue);

    <T> Optional<T> read(String key, Codec<T> codec);
}
