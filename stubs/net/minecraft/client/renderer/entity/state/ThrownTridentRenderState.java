// Stand-in (stubs/) of Minecraft's ThrownTridentRenderState.
package net.minecraft.client.renderer.entity.state;

public class ThrownTridentRenderState extends EntityRenderState {
}
