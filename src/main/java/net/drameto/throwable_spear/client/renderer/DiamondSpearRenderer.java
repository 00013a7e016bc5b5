/*
 * Renders diamond spear entities through SpearItemRenderer, handing the renderer context straight
 * to it and adding nothing of its own.
 */
package net.drameto.throwable_spear.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.drameto.throwable_spear.entity.DiamondSpearEntity;

public class DiamondSpearRenderer extends SpearItemRenderer<DiamondSpearEntity> {
    public DiamondSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
