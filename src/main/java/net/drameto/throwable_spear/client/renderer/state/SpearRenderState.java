package net.drameto.throwable_spear.client.renderer.state;

import net.minecraft.client.renderer.entity.state.ThrownTridentRenderState;

/**
 * Render state compartilhado para todos os tipos de Spear.
 */
public class SpearRenderState extends ThrownTridentRenderState {
}
