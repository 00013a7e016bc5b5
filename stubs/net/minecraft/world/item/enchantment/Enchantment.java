// Stand-in (stubs/) of Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
