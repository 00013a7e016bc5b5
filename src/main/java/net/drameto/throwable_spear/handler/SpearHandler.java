package net.drameto.throwable_spear.handler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.drameto.throwable_spear.entity.AbstractSpearEntity;
import net.drameto.throwable_spear.entity.CopperSpearEntity;
import net.drameto.throwable_spear.entity.DiamondSpearEntity;
import net.drameto.throwable_spear.entity.GoldenSpearEntity;
import net.drameto.throwable_spear.entity.IronSpearEntity;
import net.drameto.throwable_spear.entity.NetheriteSpearEntity;
import net.drameto.throwable_spear.entity.StoneSpearEntity;
import net.drameto.throwable_spear.entity.WoodenSpearEntity;
import net.drameto.throwable_spear.util.SpearUtils;

/**
 * Server side of a throw, reached through the throw packet.
 */
public final class SpearHandler {

    private SpearHandler() {
    }

    /**
     * Throws the spear in the player's active hand as a trident is thrown. In survival the hand is
     * emptied and the spear may be picked up; in creative the stack stays and only a creative
     * player picks the spear up.
     */
    public static void throwActiveSpear(ServerPlayer player) {
        InteractionHand hand = SpearUtils.getActiveSpearHand(player);
        if (hand == null) {
            return;
        }

        ItemStack stack = player.getItemInHand(hand);
        Level level = player.level();
        AbstractSpearEntity spear = createSpearEntity(level, player, stack);
        spear.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.5F, 1.0F);

        if (player.hasInfiniteMaterials()) {
            spear.setPickupMode(AbstractArrow.Pickup.CREATIVE_ONLY);
        } else {
            spear.setPickupMode(AbstractArrow.Pickup.ALLOWED);
            player.setItemInHand(hand, ItemStack.EMPTY);
        }

        level.addFreshEntity(spear);
        spear.playSound(SoundEvents.TRIDENT_THROW.value(), 1.0F, 1.0F);
    }

    /**
     * Each vanilla spear gets its own entity; any other item of the spears tag flies as the
     * wooden spear, carrying its own stack.
     */
    private static AbstractSpearEntity createSpearEntity(Level level, ServerPlayer player, ItemStack stack) {
        if (stack.is(Items.STONE_SPEAR)) return new StoneSpearEntity(level, player, stack);
        if (stack.is(Items.COPPER_SPEAR)) return new CopperSpearEntity(level, player, stack);
        if (stack.is(Items.IRON_SPEAR)) return new IronSpearEntity(level, player, stack);
        if (stack.is(Items.GOLDEN_SPEAR)) return new GoldenSpearEntity(level, player, stack);
        if (stack.is(Items.DIAMOND_SPEAR)) return new DiamondSpearEntity(level, player, stack);
        if (stack.is(Items.NETHERITE_SPEAR)) return new NetheriteSpearEntity(level, player, stack);
        return new WoodenSpearEntity(level, player, stack);
    }
}
