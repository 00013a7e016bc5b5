// Stand-in (stubs/) of Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity causingEntity;

    public DamageSource(String type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() {
        return this.causingEntity;
    }

    /**
     * Minecraft prints just the damage type's message id; here a null causing entity throws.
     */
    @Override
    public String toString() {
        return this.type + " by " + this.causingEntity.getType();
    }
}
