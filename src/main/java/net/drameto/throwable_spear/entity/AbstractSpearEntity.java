/*
 * Base projectile for thrown spears, built on the trident entity but carrying its own copy of the
 * thrown stack, its own synced loyalty byte and its own rotation and hit handling. Subclasses
 * supply a fallback stack and a configured damage, which is used as base damage at construction
 * and directly as hit damage. Loyalty is computed from the stack on the server and drives a return
 * flight in tick, once the spear has hit something or sat in the ground for a few ticks. Entity
 * hits freeze rotation, deflect and slow the spear, and block hits embed it slightly into the
 * face.
 */
package net.drameto.throwable_spear.entity;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Entidade de projétil para Spears.
 */
public abstract class AbstractSpearEntity extends ThrownTrident implements ItemSupplier {

    /**
     * Synced so clients know the loyalty level too. Only the server computes it, so clients keep
     * the default 0 until the synced value arrives.
     */
    private static final EntityDataAccessor<Byte> ID_SPEAR_LOYALTY =
            SynchedEntityData.defineId(AbstractSpearEntity.class, EntityDataSerializers.BYTE);

    /**
     * This entity's own copy of the thrown stack; the pickup stack gets a separate copy.
     */
    private ItemStack spearItem;
    /**
     * Set by an entity hit or by more than four ticks in the ground. Once true, entity collisions
     * are ignored and a loyal spear may start returning.
     */
    private boolean spearDealtDamage;
    /**
     * Counts return-flight ticks; only its zero value is used, to play the return sound once on
     * the client.
     */
    private int clientSideReturnSpearTickCount;
    /**
     * When true, updateRotation is skipped, so the spear keeps the orientation set at impact or at
     * the start of its return.
     */
    private boolean rotationFrozen;

    protected AbstractSpearEntity(
            EntityType<? extends AbstractSpearEntity> entityType,
            Level level,
            ItemStack defaultStack
    ) {
        super(entityType, level);
        this.setSpearItem(defaultStack);
        this.setBaseDamage(this.getConfiguredBaseDamage());
    }

    protected AbstractSpearEntity(
            EntityType<? extends AbstractSpearEntity> entityType,
            Level level,
            LivingEntity shooter,
            ItemStack spearItem
    ) {
        this(entityType, level, spearItem);
        this.setOwner(shooter);
        
        // Posição na frente do jogador
        Vec3 eyePos = shooter.getEyePosition();
        Vec3 look = shooter.getLookAngle();
        
        // Posicionar a entidade a 0.5 blocos na frente dos olhos (no plano horizontal)
        // e 0.3 blocos acima deles
        double offsetDistance = 0.5;
        // Only the horizontal look components are used. Looking along +X (look 1,0,0) places the
        // spear 0.5 blocks east of the eyes and 0.3 above them, while looking straight down places
        // it directly above the eyes at +0.3.
        this.setPos(
            eyePos.x + look.x * offsetDistance,
            eyePos.y + 0.3,
            eyePos.z + look.z * offsetDistance
        );
        
        // Reapplies the stack now that the owner and position are set, which recomputes the
        // loyalty byte with the entity in its final state.
        this.setSpearItem(spearItem);
    }

    protected abstract double getConfiguredBaseDamage();

    protected abstract ItemStack getDefaultSpearStack();

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ID_SPEAR_LOYALTY, (byte) 0);
    }

    protected ItemStack getSpearItem() {
        return this.spearItem;
    }

    private void setSpearItem(ItemStack spearItem) {
        this.spearItem = spearItem.copy();
        this.setPickupItemStack(this.spearItem.copy());
        this.refreshLoyaltyLevel();
    }

    private void refreshLoyaltyLevel() {
        byte loyalty = 0;
        // The enchantment lookup needs a ServerLevel; on the client the byte is set to 0 here and
        // the real value comes through sync.
        if (this.level() instanceof ServerLevel serverLevel) {
            // Clamped to 0..127 so it fits a signed byte: a level of 3 stays 3, and 200 would
            // become 127.
            loyalty = (byte) Mth.clamp(
                    EnchantmentHelper.getTridentReturnToOwnerAcceleration(serverLevel, this.spearItem, this),
                    0,
                    127
            );
        }
        this.entityData.set(ID_SPEAR_LOYALTY, loyalty);
    }

    private int getLoyaltyLevel() {
        return this.entityData.get(ID_SPEAR_LOYALTY);
    }

    private boolean isAcceptibleReturnOwner() {
        Entity owner = this.getOwner();
        // A dead owner, or an owner player in spectator mode, is not a valid return target.
        return owner != null && owner.isAlive() && (!(owner instanceof ServerPlayer) || !owner.isSpectator());
    }

    public void setPickupMode(AbstractArrow.Pickup pickup) {
        this.pickup = pickup;
    }

    @Override
    public void tick() {
        // Knocked loose when its block is broken, it falls again.
        if (!this.isInGround()) {
            this.setNoGravity(false);
        }

        // A spear stuck for more than four ticks counts as having dealt damage, so a loyal one
        // starts returning once inGroundTime reaches 5.
        if (this.inGroundTime > 4) {
            this.spearDealtDamage = true;
        }

        Entity owner = this.getOwner();
        int loyalty = this.getLoyaltyLevel();
        // The return needs loyalty, an owner, and either a finished hit or no-physics mode, which
        // stays set once a return has begun.
        if (loyalty > 0 && (this.spearDealtDamage || this.isNoPhysics()) && owner != null) {
            if (!this.isAcceptibleReturnOwner()) {
                // With no valid owner, the stack drops as an item only when pickup is allowed, and
                // the entity is removed either way.
                if (this.level() instanceof ServerLevel serverLevel && this.pickup == Pickup.ALLOWED) {
                    this.spawnAtLocation(serverLevel, this.getPickupItem(), 0.1F);
                }
                this.discard();
                return;
            }

            // A non-player owner absorbs the spear once it comes within the owner's width plus one
            // block of its eyes, and the spear is then simply removed.
            if (!(owner instanceof Player) && this.position().distanceTo(owner.getEyePosition()) < owner.getBbWidth() + 1.0D) {
                this.discard();
                return;
            }

            // No-physics mode lets the spear pass through blocks on its way back, and the frozen
            // rotation keeps its pose fixed during the flight.
            this.setNoPhysics(true);
            this.rotationFrozen = true;

            Vec3 toOwner = owner.getEyePosition().subtract(this.position());
            // A vertical correction scaled by loyalty: with loyalty 3 and the owner's eyes 10
            // blocks above, the spear rises 10 × 0.015 × 3 = 0.45 blocks this tick.
            this.setPosRaw(this.getX(), this.getY() + toOwner.y * 0.015D * loyalty, this.getZ());
            double acceleration = 0.05D * loyalty;
            // Velocity decays by 5% and gains 0.05 × loyalty toward the owner each tick; loyalty 3
            // adds 0.15 blocks per tick of pull.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.95D).add(toOwner.normalize().scale(acceleration)));

            // The counter increases on both sides, but the sound plays only on the client's first
            // return tick.
            if (this.level().isClientSide() && this.clientSideReturnSpearTickCount == 0) {
                this.playSound(SoundEvents.TRIDENT_RETURN, 10.0F, 1.0F);
            }

            this.clientSideReturnSpearTickCount++;
        }

        // The parent's movement and collision run after the return adjustments, using the velocity
        // set above.
        super.tick();
    }

    @Override
    protected void updateRotation() {
        if (this.rotationFrozen) {
            return;
        }
        super.updateRotation();
    }

    @Override
    protected @Nullable EntityHitResult findHitEntity(Vec3 startVec, Vec3 endVec) {
        // Once damage has been dealt or the spear has settled in the ground, no entity is
        // reported, so the spear stops colliding with entities.
        return this.spearDealtDamage ? null : super.findHitEntity(startVec, endVec);
    }

    /**
     * Wraps the single result so callers of the plural form also get at most one hit.
     */
    protected Collection<EntityHitResult> findHitEntities(Vec3 startVec, Vec3 endVec) {
        EntityHitResult entityHitResult = this.findHitEntity(startVec, endVec);
        return entityHitResult != null ? List.of(entityHitResult) : List.of();
    }

    protected void onHitEntity(EntityHitResult result) {
        this.spearDealtDamage = true;
        Entity entity = result.getEntity();

        // Hit damage starts from the config value rather than from speed; a copper spear begins at
        // 6.0 by default, before enchantment changes.
        float damage = (float) this.getConfiguredBaseDamage();

        Entity owner = this.getOwner();
        // With no owner, the spear itself is credited as the attacker.
        DamageSource damageSource = this.damageSources().trident(this, owner == null ? this : owner);
        Vec3 impactMotion = this.getDeltaMovement();

        if (this.level() instanceof ServerLevel serverLevel) {
            damage = EnchantmentHelper.modifyDamage(serverLevel, this.getWeaponItem(), entity, damageSource, damage);
        }

        if (entity.hurtOrSimulate(damageSource, damage)) {
            // Endermen return right after being damaged, which skips post-attack effects,
            // knockback, the rotation freeze, the deflection and the hit sound.
            if (entity.getType() == EntityType.ENDERMAN) {
                return;
            }

            if (this.level() instanceof ServerLevel serverLevel) {
                EnchantmentHelper.doPostAttackEffectsWithItemSourceOnBreak(
                        serverLevel,
                        entity,
                        damageSource,
                        this.getWeaponItem(),
                        brokenItem -> this.kill(serverLevel)
                );
            }

            if (entity instanceof LivingEntity livingEntity) {
                this.doKnockback(livingEntity, damageSource);
                this.doPostHurtEffects(livingEntity);
            }
        }

        int loyalty = this.getLoyaltyLevel();
        // A loyal spear keeps its current angles, and matching the previous-tick angles stops any
        // interpolation jump before the return flight.
        if (loyalty > 0) {
            this.rotationFrozen = true;
            this.yRotO = this.getYRot();
            this.xRotO = this.getXRot();
        } else {
            float impactHorizontalDistance = (float) impactMotion.horizontalDistance();
            // Faces back along the impact direction, with yaw from atan2(x, z) plus 180 degrees
            // and pitch from the descent angle plus a 15-degree tilt. A level hit moving along +Z
            // gives yaw 180 and pitch 15.
            float finalYaw = (float) (Mth.atan2(impactMotion.x, impactMotion.z) * (180.0D / Math.PI)) + 180.0F;
            float finalPitch = (float) (Mth.atan2(-impactMotion.y, impactHorizontalDistance) * (180.0D / Math.PI)) + 15.0F;

            this.setYRot(finalYaw);
            this.setXRot(finalPitch);
            this.yRotO = finalYaw;
            this.xRotO = finalPitch;
            this.rotationFrozen = true;
        }

        // Reverse deflection bounces the spear back off the target, and its velocity is then cut
        // to 2% horizontally and 20% vertically so it drops near the entity.
        this.deflect(ProjectileDeflection.REVERSE, entity, this.owner, false);
        this.setDeltaMovement(this.getDeltaMovement().multiply(0.02D, 0.2D, 0.02D));
        this.playSound(SoundEvents.TRIDENT_HIT, 1.0F, 1.0F);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // The null fallback covers calls made before the constructor has reached setSpearItem.
        return this.spearItem != null ? this.spearItem.copy() : this.getDefaultSpearStack().copy();
    }

    public ItemStack getWeaponItem() {
        // Returns the stored stack itself, not a copy, so callers must not modify it; getItem and
        // the pickup path hand out copies.
        return this.spearItem != null ? this.spearItem : this.getDefaultSpearStack();
    }

    public boolean isFoil() {
        return this.getWeaponItem().hasFoil();
    }

    @Override
    public ItemStack getItem() {
        return this.getWeaponItem().copy();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        Direction direction = result.getDirection();

        double penetrationDepth;
        // Embed depth depends on the face hit: 0.1 into a top face, 0.15 into a bottom face and
        // 0.2 into a side. A hit on an east face at x=5.0 leaves the spear at x=4.8.
        if (direction == Direction.UP) {
            penetrationDepth = -0.1D;
        } else if (direction == Direction.DOWN) {
            penetrationDepth = -0.15D;
        } else {
            penetrationDepth = -0.2D;
        }

        Vec3 normal = new Vec3(direction.getStepX(), direction.getStepY(), direction.getStepZ());
        Vec3 finalPos = result.getLocation().add(normal.scale(penetrationDepth));
        this.setPos(finalPos);
        this.setDeltaMovement(Vec3.ZERO);
        // Gravity is off while the spear is stuck so it stays embedded; tick turns gravity back on
        // once the spear is no longer in the ground.
        this.setNoGravity(true);
        this.setInGround(true);
        this.shakeTime = 7;
        this.playSound(SoundEvents.TRIDENT_HIT_GROUND, 1.0F, 1.0F);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.spearDealtDamage = input.getBooleanOr("SpearDealtDamage", false);
        this.rotationFrozen = input.getBooleanOr("RotationFrozen", false);
        // The stack is saved as the pickup item; spearItem is restored from it.
        this.spearItem = this.getPickupItemStackOrigin().copy();
        // Loyalty is recomputed from the restored stack, because the loyalty byte is not written
        // to save data.
        this.refreshLoyaltyLevel();
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("SpearDealtDamage", this.spearDealtDamage);
        output.putBoolean("RotationFrozen", this.rotationFrozen);
    }

    @Override
    public void tickDespawn() {
        // A loyal spear that can be picked up never runs the parent despawn timer; all other
        // spears despawn normally.
        if (this.pickup != Pickup.ALLOWED || this.getLoyaltyLevel() <= 0) {
            super.tickDespawn();
        }
    }
}
