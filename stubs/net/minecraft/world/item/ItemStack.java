// Stand-in (stubs/) of Minecraft's ItemStack.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public JsonElement encodeStart(ItemStack stack) {
            JsonObject json = new JsonObject();
            json.addProperty("id", stack.item.toString());
            json.addProperty("count", stack.count);
            JsonObject enchantments = new JsonObject();
            stack.enchantments.forEach((key, level) -> enchantments.addProperty(key.location().toString(), level));
            json.add("enchantments", enchantments);
            return json;
        }

        @Override
        public ItemStack parse(JsonElement input) {
            JsonObject json = input.getAsJsonObject();
            // An unknown id turns into air here and any count is kept, where Minecraft's CODEC
            // fails on unknown ids, air and counts outside 1 to 99.
            ItemStack stack = new ItemStack(Item.byId(Identifier.parse(json.get("id").getAsString())), json.get("count").getAsInt());
            json.getAsJsonObject("enchantments").entrySet().forEach(entry -> stack.enchant(
                    ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(entry.getKey())), entry.getValue().getAsInt()));
            return stack;
        }
    };

    private final Item item;
    /**
     * Stacks here cannot change their count; Minecraft's ItemStack can be grown, shrunk and set.
     */
    private final int count;
    private final Map<ResourceKey<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return this.item;
    }

    public boolean isEmpty() {
        return this.item == Items.AIR || this.count <= 0;
    }

    public boolean is(Item other) {
        return this.item == other;
    }

    public boolean is(TagKey<Item> tag) {
        return this.item.is(tag);
    }

    public void enchant(ResourceKey<Enchantment> enchantment, int level) {
        this.enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(ResourceKey<Enchantment> enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    public boolean hasFoil() {
        return !this.enchantments.isEmpty();
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.enchantments.putAll(this.enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return this.count + " " + this.item + (this.enchantments.isEmpty() ? "" : " " + this.enchantments.values());
    }
}
