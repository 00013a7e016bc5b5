// Stand-in (stubs/) of Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double atan2(double y, double x) {
        // Exact here, while Minecraft's version approximates with tables.
        return Math.atan2(y, x);
    }
}
