/*
 * Ties the shared spear projectile to the diamond spear. It names the diamond item as the default
 * stack and takes its base damage from the diamond entry of the spear config.
 */
package net.drameto.throwable_spear.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.drameto.throwable_spear.config.SpearConfig;
import net.drameto.throwable_spear.registry.ModEntities;

public class DiamondSpearEntity extends AbstractSpearEntity {
    public DiamondSpearEntity(EntityType<? extends DiamondSpearEntity> entityType, Level level) {
        super(entityType, level, new ItemStack(Items.DIAMOND_SPEAR));
    }

    /**
     * Takes its type from the ModEntities holder, so it can only run once entity registration has
     * filled that holder.
     */
    public DiamondSpearEntity(Level level, LivingEntity shooter, ItemStack spearItem) {
        super(ModEntities.DIAMOND_SPEAR_ENTITY.get(), level, shooter, spearItem);
    }

    @Override
    protected ItemStack getDefaultSpearStack() {
        return new ItemStack(Items.DIAMOND_SPEAR);
    }

    @Override
    protected double getConfiguredBaseDamage() {
        return SpearConfig.getInstance().diamondSpearDamage;
    }
}
