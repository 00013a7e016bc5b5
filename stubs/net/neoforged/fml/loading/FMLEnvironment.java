// Stand-in (stubs/) of NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    static Dist dist;

    public static Dist getDist() {
        return dist;
    }
}
