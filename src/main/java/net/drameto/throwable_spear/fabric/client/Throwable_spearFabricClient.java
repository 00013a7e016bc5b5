package net.drameto.throwable_spear.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.drameto.throwable_spear.client.Throwable_spearClient;

/**
 * Fabric client entrypoint for Throwable Spear mod.
 * Triggers shared client initialization.
 */
public class Throwable_spearFabricClient implements ClientModInitializer {
    /**
     * Fabric calls this only on the client, so client-only code belongs here.
     */
    @Override
    public void onInitializeClient() {
        // Initialize shared client logic
        Throwable_spearClient.init();
    }
}
