// Stand-in (stubs/) of Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

/**
 * Unlike Minecraft's, this extends no HitResult and holds no block position or miss flag.
 */
public class BlockHitResult {
    private final Vec3 location;
    private final Direction direction;

    public BlockHitResult(Vec3 location, Direction direction) {
        this.location = location;
        this.direction = direction;
    }

    public Vec3 getLocation() {
        return this.location;
    }

    public Direction getDirection() {
        return this.direction;
    }
}
