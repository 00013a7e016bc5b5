// Stand-in (stubs/) of Minecraft's Player: a hotbar, two hands, a game mode, and its touch.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private ItemStack offhand = ItemStack.EMPTY;
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /**
     * Touches every entity within 1 block sideways and half a block up or down of its box.
     */
    @Override
    public void tick() {
        // Unlike Minecraft, a dead player still touches entities; only spectators skip.
        if (this.isSpectator()) {
            return;
        }
        AABB reach = this.getBoundingBox().inflate(1.0D, 0.5D, 1.0D);
        for (Entity entity : this.level().getEntities(this)) {
            if (reach.intersects(entity.getBoundingBox())) {
                entity.playerTouch(this);
            }
        }
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public ItemStack getMainHandItem() {
        return this.getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? this.inventory.getItem(this.inventory.getSelectedSlot()) : this.offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            this.inventory.setItem(this.inventory.getSelectedSlot(), stack);
        } else {
            this.offhand = stack;
        }
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public boolean hasInfiniteMaterials() {
        return this.gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return this.gameMode == GameType.SPECTATOR;
    }
}
