// Stand-in (stubs/) of Minecraft's KeyMapping: whether the key is down, and its unconsumed presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int defaultKey, Category category) {
    }

    public boolean isDown() {
        return this.isDown;
    }

    /**
     * Pressing a key that was up counts one click.
     */
    public void setDown(boolean down) {
        if (down && !this.isDown) {
            this.clickCount++;
        }
        this.isDown = down;
    }

    public boolean consumeClick() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static final Category GAMEPLAY = new Category(Identifier.withDefaultNamespace("gameplay"));
    }
}
