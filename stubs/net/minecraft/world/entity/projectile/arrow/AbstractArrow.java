// Stand-in (stubs/) of Minecraft's AbstractArrow: flight, hits, lodging, despawn and pickup.
package net.minecraft.world.entity.projectile.arrow;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    public int shakeTime;
    protected int inGroundTime;
    private int life;
    private boolean inGround;
    private boolean noPhysics;
    private double baseDamage = 2.0D;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = this.getDefaultPickupItem();
    }

    protected abstract ItemStack getDefaultPickupItem();

    /**
     * Lodged, it counts its time in the ground and ages. Flying: drag, gravity (none with no
     * gravity or no physics), then the first entity hit, else block hit, else the move.
     */
    @Override
    public void tick() {
        if (this.shakeTime > 0) {
            this.shakeTime--;
        }
        // Blocks are never removed here, so a lodged arrow stays lodged; Minecraft frees it when
        // its block is gone.
        if (this.inGround && !this.noPhysics) {
            this.inGroundTime++;
            this.tickDespawn();
            return;
        }
        this.inGroundTime = 0;
        this.inGround = false;

        Vec3 motion = this.getDeltaMovement().scale(0.99D);
        if (!this.isNoGravity() && !this.noPhysics) {
            motion = motion.add(0.0D, -0.05D, 0.0D);
        }
        this.setDeltaMovement(motion);
        Vec3 from = this.position();
        Vec3 to = from.add(motion);
        if (!this.noPhysics) {
            BlockHitResult blockHit = this.level().clip(from, to);
            Collection<EntityHitResult> entityHits = this.findHitEntities(from, blockHit != null ? blockHit.getLocation() : to);
            if (!entityHits.isEmpty()) {
                // Nothing overrides onHitEntity here, so a hit deals no damage and leaves the
                // arrow where it was; Minecraft hurts the target, then removes or bounces the
                // arrow.
                entityHits.forEach(this::onHitEntity);
                return;
            }
            if (blockHit != null) {
                this.onHitBlock(blockHit);
                return;
            }
        }
        this.setPos(to);
        this.updateRotation();
    }

    /**
     * The nearest entity it may hit whose box, grown by 0.3, the path runs into.
     */
    protected EntityHitResult findHitEntity(Vec3 startVec, Vec3 endVec) {
        return this.level().getEntities(this).stream()
                .filter(this::canHitEntity)
                .filter(entity -> entity.getBoundingBox().inflate(0.3D, 0.3D, 0.3D).clip(startVec, endVec) != null)
                .min(Comparator.comparingDouble(entity -> entity.position().distanceTo(startVec)))
                .map(EntityHitResult::new)
                .orElse(null);
    }

    protected Collection<EntityHitResult> findHitEntities(Vec3 startVec, Vec3 endVec) {
        EntityHitResult hit = this.findHitEntity(startVec, endVec);
        return hit != null ? List.of(hit) : List.of();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        this.setPos(result.getLocation());
        this.setDeltaMovement(Vec3.ZERO);
        this.setInGround(true);
        this.shakeTime = 7;
    }

    /**
     * Only Punch knocks back, and no stack here has it.
     */
    protected void doKnockback(LivingEntity target, DamageSource source) {
    }

    protected void doPostHurtEffects(LivingEntity target) {
    }

    protected void tickDespawn() {
        if (++this.life >= 1200) {
            this.discard();
        }
    }

    /**
     * A lodged or physics-free arrow whose shake is over is picked up by its pickup mode.
     */
    @Override
    public void playerTouch(Player player) {
        if ((this.inGround || this.noPhysics) && this.shakeTime <= 0 && this.tryPickup(player)) {
            this.discard();
        }
    }

    protected boolean tryPickup(Player player) {
        return switch (this.pickup) {
            case ALLOWED -> player.getInventory().add(this.getPickupItem());
            case CREATIVE_ONLY -> player.hasInfiniteMaterials();
            case DISALLOWED -> false;
        };
    }

    public boolean isInGround() {
        return this.inGround;
    }

    protected void setInGround(boolean inGround) {
        this.inGround = inGround;
    }

    public boolean isNoPhysics() {
        return this.noPhysics;
    }

    public void setNoPhysics(boolean noPhysics) {
        this.noPhysics = noPhysics;
    }

    public void setBaseDamage(double baseDamage) {
        // Nothing here reads this; in Minecraft it scales the damage of a hit.
        this.baseDamage = baseDamage;
    }

    public void setPickupItemStack(ItemStack stack) {
        this.pickupItemStack = stack;
    }

    protected ItemStack getPickupItemStackOrigin() {
        return this.pickupItemStack;
    }

    protected ItemStack getPickupItem() {
        return this.pickupItemStack.copy();
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Only the item is saved; Minecraft also saves life, shake, ground state, pickup mode and
        // damage.
        output.store("item", ItemStack.CODEC, this.pickupItemStack);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        this.setPickupItemStack(input.read("item", ItemStack.CODEC).orElseGet(this::getDefaultPickupItem));
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
