/*
 * Registers one projectile entity type for each of the seven spear materials under the
 * throwable_spear namespace. Each static holder goes through the private register helper, which
 * puts off building the type until the deferred register fires. register(modBus) must be called on
 * the mod bus for the holders to resolve. The spear entity classes read these holders in their
 * thrower constructors.
 */
package net.drameto.throwable_spear.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.drameto.throwable_spear.entity.CopperSpearEntity;
import net.drameto.throwable_spear.entity.DiamondSpearEntity;
import net.drameto.throwable_spear.entity.GoldenSpearEntity;
import net.drameto.throwable_spear.entity.IronSpearEntity;
import net.drameto.throwable_spear.entity.NetheriteSpearEntity;
import net.drameto.throwable_spear.entity.StoneSpearEntity;
import net.drameto.throwable_spear.entity.WoodenSpearEntity;

public final class ModEntities {
    public static final DeferredRegister.Entities ENTITIES = DeferredRegister.createEntities("throwable_spear");

    public static final DeferredHolder<EntityType<?>, EntityType<WoodenSpearEntity>> WOODEN_SPEAR_ENTITY =
        register("wooden_spear_entity", WoodenSpearEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<StoneSpearEntity>> STONE_SPEAR_ENTITY =
        register("stone_spear_entity", StoneSpearEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<CopperSpearEntity>> COPPER_SPEAR_ENTITY =
        register("copper_spear_entity", CopperSpearEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<IronSpearEntity>> IRON_SPEAR_ENTITY =
        register("iron_spear_entity", IronSpearEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<GoldenSpearEntity>> GOLDEN_SPEAR_ENTITY =
        register("golden_spear_entity", GoldenSpearEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<DiamondSpearEntity>> DIAMOND_SPEAR_ENTITY =
        register("diamond_spear_entity", DiamondSpearEntity::new);
    public static final DeferredHolder<EntityType<?>, EntityType<NetheriteSpearEntity>> NETHERITE_SPEAR_ENTITY =
        register("netherite_spear_entity", NetheriteSpearEntity::new);

    private ModEntities() {
    }

    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
    }

    /**
     * The factory is each spear class's (type, level) constructor. The supplier runs only when the
     * deferred register fires, so no type is built when this class loads.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(
        String name,
        EntityType.EntityFactory<T> factory
    ) {
        // Each type is a MISC entity with a 0.5 by 0.5 box and an eye height of 0.13, tracked by
        // clients within 8 chunks and updated every tick. Its resource key reuses name, so it
        // matches the id it is registered under.
        return ENTITIES.register(
            name,
            () -> EntityType.Builder.of(factory, MobCategory.MISC)
                .sized(0.5f, 0.5f)
                .eyeHeight(0.13f)
                .clientTrackingRange(8)
                .updateInterval(1)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("throwable_spear", name)))
        );
    }
}
