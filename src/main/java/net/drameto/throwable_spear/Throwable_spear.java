/*
 * Mod entry point, constructed by the loader with the mod event bus. It first forces the JSON
 * config to be read or created at startup instead of on the first spear's damage lookup. It then
 * registers entity types, data components and network payloads on that bus, and adds the client
 * setup only when running on a client.
 */
package net.drameto.throwable_spear;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.drameto.throwable_spear.client.Throwable_spearClient;
import net.drameto.throwable_spear.config.SpearConfig;
import net.drameto.throwable_spear.network.NetworkHandler;
import net.drameto.throwable_spear.registry.ModDataComponents;
import net.drameto.throwable_spear.registry.ModEntities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Throwable_spear.MOD_ID)
public class Throwable_spear {

    public static final String MOD_ID = "throwable_spear";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public Throwable_spear(final IEventBus modBus) {
        LOGGER.info("Inicializando Throwable Spear");

        // Carregar config
        SpearConfig.getInstance();

        // Registros do lado comum
        ModEntities.register(modBus);
        ModDataComponents.register(modBus);
        NetworkHandler.register(modBus);

        // The client renderers, models and key mapping are only set up behind this check, so a
        // dedicated server never runs the client setup.
        if (FMLEnvironment.getDist().isClient()) {
            Throwable_spearClient.init(modBus);
        }

        LOGGER.info("Throwable Spear inicializado.");
    }
}
