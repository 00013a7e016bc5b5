// Stand-in (stubs/) of Minecraft's Registry.
package net.minecraft.core;

public interface Registry<T> {
}
