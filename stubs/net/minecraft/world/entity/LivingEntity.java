// Stand-in (stubs/) of Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    private DamageSource lastDamageSource;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return this.health;
    }

    public DamageSource getLastDamageSource() {
        return this.lastDamageSource;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && this.health > 0.0F;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!this.isAlive()) {
            return false;
        }
        // Damage is taken in full here, with no armor, invulnerability time or other reduction as
        // in Minecraft.
        this.health = Math.max(0.0F, this.health - amount);
        this.lastDamageSource = source;
        if (this.health == 0.0F) {
            this.kill(level);
        }
        return true;
    }
}
