// Stand-in (stubs/) of Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_G = 71;
    public static final int MOUSE_BUTTON_RIGHT = 1;

    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
