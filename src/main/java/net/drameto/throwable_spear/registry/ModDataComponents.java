/*
 * Declares the mod's spear_type item data component and hooks its deferred register to the mod
 * bus, so the component is registered under the throwable_spear namespace.
 */
package net.drameto.throwable_spear.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.drameto.throwable_spear.component.SpearTypeComponent;

public final class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "throwable_spear");

    /**
     * Persistent means the component is saved with the item through CODEC, and networkSynchronized
     * means it is sent to clients through STREAM_CODEC.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SpearTypeComponent>> SPEAR_TYPE =
        DATA_COMPONENTS.register("spear_type",
            () -> DataComponentType.<SpearTypeComponent>builder()
                .persistent(SpearTypeComponent.CODEC)
                .networkSynchronized(SpearTypeComponent.STREAM_CODEC)
                .build()
        );

    private ModDataComponents() {
    }

    public static void register(IEventBus modBus) {
        DATA_COMPONENTS.register(modBus);
    }
}
