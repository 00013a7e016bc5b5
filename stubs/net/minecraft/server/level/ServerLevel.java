// Stand-in (stubs/) of Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    @Override
    public boolean isClientSide() {
        return false;
    }

    /**
     * Ticks every entity once, then drops the removed ones.
     */
    public void tick() {
        for (Entity entity : List.copyOf(this.entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        this.entities.removeIf(Entity::isRemoved);
    }
}
