// Stand-in (stubs/) of Minecraft's MouseHandler.
package net.minecraft.client;

import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class MouseHandler {
    private final Minecraft minecraft;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * Unless the posted scroll was canceled, up selects the hotbar slot to the left, down the right.
     */
    public void onScroll(long window, double xOffset, double yOffset) {
        if (NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(yOffset)).isCanceled()
                || this.minecraft.player == null) {
            return;
        }
        Inventory inventory = this.minecraft.player.getInventory();
        inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - (int) Math.signum(yOffset), 9));
    }
}
