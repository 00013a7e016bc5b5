// Stand-in (stubs/) of Minecraft's saved entity data: one JSON object to write and read back.
package net.minecraft.world.level.storage;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public class JsonValueStore implements ValueInput, ValueOutput {
    private final JsonObject json = new JsonObject();

    @Override
    public void putBoolean(String key, boolean value) {
        this.json.addProperty(key, value);
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        this.json.add(key, codec.encodeStart(value));
    }

    @Override
    public boolean getBooleanOr(String key, boolean defaultValue) {
        return this.json.has(key) ? this.json.get(key).getAsBoolean() : defaultValue;
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        JsonElement value = this.json.get(key);
        // A value that fails to parse throws here, where Minecraft's read reports the error and
        // gives an empty Optional.
        return value == null ? Optional.empty() : Optional.of(codec.parse(value));
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
