// Stand-in (stubs/) of Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> TRIDENT_THROW = Holder.direct(sound("item.trident.throw"));
    public static final SoundEvent TRIDENT_RETURN = sound("item.trident.return");
    public static final SoundEvent TRIDENT_HIT = sound("item.trident.hit");
    public static final SoundEvent TRIDENT_HIT_GROUND = sound("item.trident.hit_ground");

    private static SoundEvent sound(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }
}
