/*
 * Draws a flying spear as its item model rather than as a dedicated entity model. After the parent
 * fills in the thrown-item state, the item model is resolved again from the entity's stack in the
 * third-person right-hand context, so the spear looks as it does when held.
 */
package net.drameto.throwable_spear.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.item.ItemDisplayContext;
import net.drameto.throwable_spear.entity.AbstractSpearEntity;

/**
 * Shared renderer for flying trident-backed spear entities.
 */
public class SpearItemRenderer<T extends AbstractSpearEntity> extends ThrownItemRenderer<T> {

    private final ItemModelResolver itemModelResolver;

    public SpearItemRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public void extractRenderState(T entity, ThrownItemRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Re-resolves state.item after super, so this held-in-hand view of the entity's copied
        // stack is what gets drawn, including any enchantment glint.
        this.itemModelResolver.updateForNonLiving(
                state.item,
                entity.getItem(),
                ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                entity
        );
    }
}
