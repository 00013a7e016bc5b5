// Stand-in (stubs/) of Minecraft's Screen.
package net.minecraft.client.gui.screens;

public class Screen {
}
