// Stand-in (stubs/) of Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource trident(Entity trident, Entity thrower) {
        // Drops the trident, which Minecraft keeps as the direct entity.
        return new DamageSource("trident", thrower);
    }
}
