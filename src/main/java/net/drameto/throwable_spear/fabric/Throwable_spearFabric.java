/*
 * Fabric's common entrypoint hands all startup work to the shared Throwable_spear.init().
 */
package net.drameto.throwable_spear.fabric;

import net.fabricmc.api.ModInitializer;
import net.drameto.throwable_spear.Throwable_spear;

public class Throwable_spearFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Throwable_spear.init();
    }
}
