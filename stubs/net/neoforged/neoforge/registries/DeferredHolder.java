// Stand-in (stubs/) of NeoForge's DeferredHolder: filled when its registry is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Implements only Supplier, not Minecraft's Holder as NeoForge's DeferredHolder does.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(ResourceKey<R> key, Supplier<? extends T> factory) {
        this.key = key;
        this.factory = factory;
    }

    void bind() {
        this.value = this.factory.get();
    }

    public Identifier getId() {
        return this.key.location();
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new IllegalStateException("Registry entry not registered yet: " + this.key.location());
        }
        return this.value;
    }
}
