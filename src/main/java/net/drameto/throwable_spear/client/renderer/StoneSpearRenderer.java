/*
 * Renders stone spear entities through SpearItemRenderer, handing the renderer context straight to
 * it and adding nothing of its own.
 */
package net.drameto.throwable_spear.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.drameto.throwable_spear.entity.StoneSpearEntity;

public class StoneSpearRenderer extends SpearItemRenderer<StoneSpearEntity> {
    public StoneSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
