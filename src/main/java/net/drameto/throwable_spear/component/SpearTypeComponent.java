/*
 * A data component value that holds a spear type as a plain string. It has a codec for saved data
 * and a UTF-8 stream codec for network sync, and both map straight between the string and the
 * record.
 */
package net.drameto.throwable_spear.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Component que armazena o tipo de spear original.
 */
public record SpearTypeComponent(String spearType) {

    /**
     * The codecs accept any string, including ones that match none of the constants below; nothing
     * here validates the value.
     */
    public static final Codec<SpearTypeComponent> CODEC =
            Codec.STRING.xmap(SpearTypeComponent::new, SpearTypeComponent::spearType);

    public static final StreamCodec<ByteBuf, SpearTypeComponent> STREAM_CODEC =
            ByteBufCodecs.STRING_UTF8.map(SpearTypeComponent::new, SpearTypeComponent::spearType);

    // Tipos de spear
    public static final String WOODEN = "wooden_spear";
    public static final String STONE = "stone_spear";
    public static final String COPPER = "copper_spear";
    public static final String IRON = "iron_spear";
    public static final String GOLDEN = "golden_spear";
    public static final String DIAMOND = "diamond_spear";
    public static final String NETHERITE = "netherite_spear";
}
