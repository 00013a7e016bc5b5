// Stand-in (stubs/) of Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item AIR = item("air");
    public static final Item WOODEN_SPEAR = item("wooden_spear");
    public static final Item STONE_SPEAR = item("stone_spear");
    public static final Item COPPER_SPEAR = item("copper_spear");
    public static final Item IRON_SPEAR = item("iron_spear");
    public static final Item GOLDEN_SPEAR = item("golden_spear");
    public static final Item DIAMOND_SPEAR = item("diamond_spear");
    public static final Item NETHERITE_SPEAR = item("netherite_spear");

    private static Item item(String name) {
        // Registered only in Item's own map, not in Minecraft's item registry.
        return new Item(Identifier.withDefaultNamespace(name));
    }
}
