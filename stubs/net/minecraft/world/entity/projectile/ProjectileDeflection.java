// Stand-in (stubs/) of Minecraft's ProjectileDeflection.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public interface ProjectileDeflection {
    /**
     * Turns the motion back at half speed.
     */
    ProjectileDeflection REVERSE = (projectile, hitEntity) ->
            projectile.setDeltaMovement(projectile.getDeltaMovement().scale(-0.5D));

    void deflect(Projectile projectile, Entity hitEntity);
}
