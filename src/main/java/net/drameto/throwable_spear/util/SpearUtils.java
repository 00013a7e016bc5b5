/*
 * Decides whether an item stack counts as a spear, meaning one of seven listed vanilla spears or
 * any item in the throwable_spear:spears tag, and whether a player's main hand holds one;
 * isActiveSpear just checks getActiveSpearHand for a non-null hand.
 */
package net.drameto.throwable_spear.util;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class SpearUtils {
    public static final TagKey<Item> SPEARS = ItemTags.create(Identifier.fromNamespaceAndPath("throwable_spear", "spears"));

    private SpearUtils() { }

    public static boolean isSpear(ItemStack stack) {
        // An empty stack is rejected before any item or tag comparison.
        if (stack.isEmpty()) return false;
        
        // 显式原版矛检测，另加模组标签
        return stack.is(Items.WOODEN_SPEAR) || stack.is(Items.STONE_SPEAR) || 
               stack.is(Items.COPPER_SPEAR) || stack.is(Items.IRON_SPEAR) || 
               stack.is(Items.GOLDEN_SPEAR) || stack.is(Items.DIAMOND_SPEAR) || 
               stack.is(Items.NETHERITE_SPEAR) ||
               stack.is(SPEARS);
    }

    public static boolean isActiveSpear(Player player) {
        return getActiveSpearHand(player) != null;
    }

    public static InteractionHand getActiveSpearHand(Player player) {
        // A null player yields null, so isActiveSpear returns false.
        if (player == null) return null;

        // Only the main hand is checked, so a spear held only in the off hand gives null.
        if (isSpear(player.getMainHandItem())) return InteractionHand.MAIN_HAND;

        return null;
    }
}
