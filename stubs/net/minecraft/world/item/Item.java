// Stand-in (stubs/) of Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Item {
    private static final Map<Identifier, Item> BY_ID = new HashMap<>();

    private final Identifier id;
    private final Set<TagKey<Item>> tags = new HashSet<>();

    public Item(Identifier id) {
        this.id = id;
        BY_ID.put(id, this);
    }

    public static Item byId(Identifier id) {
        return BY_ID.getOrDefault(id, Items.AIR);
    }

    /**
     * What a data pack's tag file does: the item now counts as part of the tag.
     */
    public void bindTag(TagKey<Item> tag) {
        this.tags.add(tag);
    }

    public boolean is(TagKey<Item> tag) {
        return this.tags.contains(tag);
    }

    @Override
    public String toString() {
        return this.id.toString();
    }
}
