// Stand-in (stubs/) of Minecraft's Level: its entities and its solid one-block cubes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    protected final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> blocks = new HashSet<>();

    public abstract boolean isClientSide();

    public boolean addFreshEntity(Entity entity) {
        this.entities.add(entity);
        return true;
    }

    public void setBlock(BlockPos pos) {
        this.blocks.add(pos);
    }

    public List<Entity> getEntities(Entity except) {
        return this.entities.stream().filter(entity -> entity != except && !entity.isRemoved()).toList();
    }

    /**
     * The nearest solid block that the segment from {@code from} to {@code to} runs into, or null.
     */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        BlockHitResult nearest = null;
        for (BlockPos pos : this.blocks) {
            BlockHitResult hit = new AABB(pos).clip(from, to);
            if (hit != null && (nearest == null || hit.getLocation().distanceTo(from) < nearest.getLocation().distanceTo(from))) {
                nearest = hit;
            }
        }
        return nearest;
    }
}
