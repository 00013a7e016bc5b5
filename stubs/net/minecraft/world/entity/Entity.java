// Stand-in (stubs/) of Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    private boolean noGravity;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Empty here, while Minecraft's base tick handles things such as fire, portals and fluids.
     */
    public void tick() {
    }

    public void playerTouch(Player player) {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public Level level() {
        return this.level;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public Vec3 position() {
        return this.position;
    }

    public double getX() {
        return this.position.x;
    }

    public double getY() {
        return this.position.y;
    }

    public double getZ() {
        return this.position.z;
    }

    public void setPos(double x, double y, double z) {
        this.setPosRaw(x, y, z);
    }

    public void setPos(Vec3 pos) {
        this.setPos(pos.x, pos.y, pos.z);
    }

    public void setPosRaw(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        // Stores any angle, while Minecraft ignores values that are not finite.
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getEyePosition() {
        return this.position.add(0.0D, this.type.eyeHeight, 0.0D);
    }

    public Vec3 getLookAngle() {
        return Vec3.directionFromRotation(this.xRot, this.yRot);
    }

    public float getBbWidth() {
        return this.type.width;
    }

    public AABB getBoundingBox() {
        double half = this.type.width / 2.0D;
        return new AABB(this.getX() - half, this.getY(), this.getZ() - half,
                this.getX() + half, this.getY() + this.type.height, this.getZ() + half);
    }

    public boolean isNoGravity() {
        return this.noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void discard() {
        this.removed = true;
    }

    public void kill(ServerLevel level) {
        this.removed = true;
    }

    /**
     * No sound is played in the stand-in.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        // Spawns even an empty stack and sets no pickup delay, while Minecraft returns null for an
        // empty stack.
        ItemEntity item = new ItemEntity(level, this.getX(), this.getY() + yOffset, this.getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Hurts on the server; there is no client world here to only predict it.
     */
    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return this.level instanceof ServerLevel serverLevel && this.hurtServer(serverLevel, source, amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public void saveWithoutId(ValueOutput output) {
        // Writes only subclass data, while Minecraft also saves position, motion, rotation and
        // other base fields.
        this.addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        // Reads only subclass data, so base fields such as position stay unchanged.
        this.readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}
