// Stand-in (stubs/) of Minecraft's ThrownTrident: its owner also takes it back while it returns.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class ThrownTrident extends AbstractArrow {

    protected ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
        super(type, level);
    }

    @Override
    protected boolean tryPickup(Player player) {
        return super.tryPickup(player)
                || this.isNoPhysics() && this.getOwner() == player && player.getInventory().add(this.getPickupItem());
    }
}
