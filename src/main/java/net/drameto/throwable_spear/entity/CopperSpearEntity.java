/*
 * Copper tier of the thrown spear. The two-argument constructor matches the entity type factory
 * signature and defaults to a plain copper spear stack, while the shooter constructor is used for
 * throws. Damage is read from copperSpearDamage on each lookup, so a config reload affects later
 * hits.
 */
package net.drameto.throwable_spear.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.drameto.throwable_spear.config.SpearConfig;
import net.drameto.throwable_spear.registry.ModEntities;

/**
 * Projétil de Copper Spear.
 */
public class CopperSpearEntity extends AbstractSpearEntity {

    public CopperSpearEntity(EntityType<? extends CopperSpearEntity> entityType, Level level) {
        super(entityType, level, new ItemStack(Items.COPPER_SPEAR));
    }

    public CopperSpearEntity(Level level, LivingEntity shooter, ItemStack spearItem) {
        super(ModEntities.COPPER_SPEAR_ENTITY.get(), level, shooter, spearItem);
    }

    @Override
    protected ItemStack getDefaultSpearStack() {
        return new ItemStack(Items.COPPER_SPEAR);
    }

    @Override
    protected double getConfiguredBaseDamage() {
        return SpearConfig.getInstance().copperSpearDamage;
    }
}
