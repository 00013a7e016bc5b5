// Stand-in (stubs/) of Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public Inventory() {
        Arrays.fill(this.items, ItemStack.EMPTY);
    }

    public int getSelectedSlot() {
        return this.selected;
    }

    public void setSelectedSlot(int slot) {
        this.selected = slot;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        this.items[slot] = stack;
    }

    /**
     * Puts the stack into the first empty slot; false when there is none.
     */
    public boolean add(ItemStack stack) {
        // Unlike Minecraft, it neither merges into matching stacks nor splits the stack.
        for (int slot = 0; slot < this.items.length; slot++) {
            if (this.items[slot].isEmpty()) {
                this.items[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
