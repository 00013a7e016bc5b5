/*
 * Renders iron spear entities through SpearItemRenderer, handing the renderer context straight to
 * it and adding nothing of its own.
 */
package net.drameto.throwable_spear.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.drameto.throwable_spear.entity.IronSpearEntity;

public class IronSpearRenderer extends SpearItemRenderer<IronSpearEntity> {
    public IronSpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
