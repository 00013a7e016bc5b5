/*
 * Names the netherite spear's model layer, throwable_spear:netherite_spear with layer main, on the
 * shared spear shape.
 */
package net.drameto.throwable_spear.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;

public class NetheriteSpearModel extends AbstractSpearModel {
    public static final ModelLayerLocation LAYER_LOCATION = layer("netherite");
}
