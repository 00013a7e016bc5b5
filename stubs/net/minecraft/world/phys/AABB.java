// Stand-in (stubs/) of Minecraft's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class AABB {
    /**
     * The face entered along each axis, moving forward along it and moving back.
     */
    private static final Direction[][] FACES = {
            {Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};

    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public AABB(BlockPos pos) {
        this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
    }

    public AABB inflate(double x, double y, double z) {
        return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean intersects(AABB other) {
        return this.minX < other.maxX && this.maxX > other.minX
                && this.minY < other.maxY && this.maxY > other.minY
                && this.minZ < other.maxZ && this.maxZ > other.minZ;
    }

    /**
     * Where the segment from {@code from} to {@code to} enters the box, and through which face;
     * null when it misses the box or starts inside it.
     */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        // Returns a block hit directly, null on a miss; Minecraft's AABB.clip gives an Optional of
        // the point only.
        double[] min = {this.minX, this.minY, this.minZ};
        double[] max = {this.maxX, this.maxY, this.maxZ};
        double[] start = {from.x, from.y, from.z};
        double[] delta = {to.x - from.x, to.y - from.y, to.z - from.z};
        double enter = 0.0D;
        double exit = 1.0D;
        int enterAxis = -1;
        for (int axis = 0; axis < 3; axis++) {
            if (delta[axis] == 0.0D) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[axis] - start[axis]) / delta[axis];
            double t2 = (max[axis] - start[axis]) / delta[axis];
            if (Math.min(t1, t2) > enter) {
                enter = Math.min(t1, t2);
                enterAxis = axis;
            }
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enterAxis < 0 || enter > exit) {
            return null;
        }
        Vec3 location = from.add(delta[0] * enter, delta[1] * enter, delta[2] * enter);
        return new BlockHitResult(location, FACES[enterAxis][delta[enterAxis] > 0.0D ? 0 : 1]);
    }
}
