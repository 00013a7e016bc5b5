// Stand-in (stubs/) of Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    /**
     * Loyalty pulls one unit per level.
     */
    public static int getTridentReturnToOwnerAcceleration(ServerLevel level, ItemStack stack, Entity entity) {
        return stack.getEnchantmentLevel(Enchantments.LOYALTY);
    }

    /**
     * Sharpness adds 1 at level I and 0.5 for each level above.
     */
    public static float modifyDamage(ServerLevel level, ItemStack stack, Entity target, DamageSource source, float damage) {
        int sharpness = stack.getEnchantmentLevel(Enchantments.SHARPNESS);
        return sharpness > 0 ? damage + 0.5F * sharpness + 0.5F : damage;
    }

    /**
     * No enchantment here has an after-attack effect, and stacks take no wear, so nothing breaks.
     */
    public static void doPostAttackEffectsWithItemSourceOnBreak(
            ServerLevel level, Entity target, DamageSource source, ItemStack stack, Consumer<Item> onBreak) {
    }
}
