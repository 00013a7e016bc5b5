// Stand-in (stubs/) of Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    protected Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return this.owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /**
     * Along the facing ({@code zRot} tilts the pitch) at {@code velocity} blocks a tick, spread by
     * a gaussian scaled by {@code inaccuracy}.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        Random random = ThreadLocalRandom.current();
        double spread = 0.0075D * inaccuracy;
        // The shooter is ignored: unlike Minecraft, its own motion is not added to the
        // projectile's.
        this.setDeltaMovement(Vec3.directionFromRotation(xRot + zRot, yRot)
                .add(random.nextGaussian() * spread, random.nextGaussian() * spread, random.nextGaussian() * spread)
                .scale(velocity));
        this.updateRotation();
        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();
    }

    /**
     * Faces the motion.
     */
    protected void updateRotation() {
        Vec3 motion = this.getDeltaMovement();
        this.setYRot((float) (Mth.atan2(motion.x, motion.z) * (180.0D / Math.PI)));
        this.setXRot((float) (Mth.atan2(motion.y, motion.horizontalDistance()) * (180.0D / Math.PI)));
    }

    protected boolean canHitEntity(Entity entity) {
        // Only living entities qualify here; Minecraft also lets projectiles hit other hittable
        // entities, such as boats.
        return entity instanceof LivingEntity && entity.isAlive() && !entity.isSpectator() && entity != this.owner;
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    public boolean deflect(ProjectileDeflection deflection, Entity hitEntity, Entity owner, boolean byAttack) {
        deflection.deflect(this, hitEntity);
        this.setOwner(owner);
        return true;
    }
}
