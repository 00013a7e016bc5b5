// Stand-in (stubs/) of Minecraft's ItemDisplayContext.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GROUND, THIRD_PERSON_RIGHT_HAND
}
