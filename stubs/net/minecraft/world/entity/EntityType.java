// Stand-in (stubs/) of Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * With no factory, create throws a NullPointerException here; Minecraft's player type has a
     * factory that returns null.
     */
    public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC)
            .sized(0.6F, 1.8F).eyeHeight(1.62F).build(vanilla("player"));
    /**
     * Creates a plain LivingEntity, where Minecraft creates a Zombie.
     */
    public static final EntityType<LivingEntity> ZOMBIE = Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER)
            .sized(0.6F, 1.95F).eyeHeight(1.74F).build(vanilla("zombie"));
    public static final EntityType<LivingEntity> ENDERMAN = Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER)
            .sized(0.6F, 2.9F).eyeHeight(2.55F).build(vanilla("enderman"));
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(null, MobCategory.MISC)
            .sized(0.25F, 0.25F).build(vanilla("item"));

    private final EntityFactory<T> factory;
    final float width;
    final float height;
    final float eyeHeight;
    private final ResourceKey<EntityType<?>> key;

    private EntityType(Builder<T> builder, ResourceKey<EntityType<?>> key) {
        this.factory = builder.factory;
        this.width = builder.width;
        this.height = builder.height;
        // Without an eye height, the eyes sit at 85% of the height.
        this.eyeHeight = builder.eyeHeight < 0.0F ? builder.height * 0.85F : builder.eyeHeight;
        this.key = key;
    }

    private static ResourceKey<EntityType<?>> vanilla(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
    }

    public T create(Level level) {
        return this.factory.create(this, level);
    }

    @Override
    public String toString() {
        return this.key.location().toString();
    }

        public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private float eyeHeight = -1.0F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; Minecraft's builder stores it on the type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        /**
         * Nothing is tracked or sent: the client here shares the server's entities.
         */
        public Builder<T> clientTrackingRange(int chunks) {
            return this;
        }

        public Builder<T> updateInterval(int ticks) {
            // The interval is ignored here; Minecraft's builder stores it.
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(this, key);
        }
    }
}
