/*
 * Sets up client input and rendering for thrown spears. init hooks one handler holder onto the mod
 * bus for one-time registration: the throw key mapping, one renderer per spear entity type and
 * each spear model's layer. It hooks another onto the game bus for per-tick and scroll input. A
 * throw is requested by sending an argument-less ThrowSpearPacket to the server. Both input paths
 * are gated by canThrowActiveSpear, which needs a player, no open screen, the use button held as
 * last sampled, and an active spear according to SpearUtils.
 */
package net.drameto.throwable_spear.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.drameto.throwable_spear.client.model.CopperSpearModel;
import net.drameto.throwable_spear.client.model.DiamondSpearModel;
import net.drameto.throwable_spear.client.model.GoldenSpearModel;
import net.drameto.throwable_spear.client.model.IronSpearModel;
import net.drameto.throwable_spear.client.model.NetheriteSpearModel;
import net.drameto.throwable_spear.client.model.StoneSpearModel;
import net.drameto.throwable_spear.client.model.WoodenSpearModel;
import net.drameto.throwable_spear.client.renderer.CopperSpearRenderer;
import net.drameto.throwable_spear.client.renderer.DiamondSpearRenderer;
import net.drameto.throwable_spear.client.renderer.GoldenSpearRenderer;
import net.drameto.throwable_spear.client.renderer.IronSpearRenderer;
import net.drameto.throwable_spear.client.renderer.NetheriteSpearRenderer;
import net.drameto.throwable_spear.client.renderer.StoneSpearRenderer;
import net.drameto.throwable_spear.client.renderer.WoodenSpearRenderer;
import net.drameto.throwable_spear.network.NetworkHandler;
import net.drameto.throwable_spear.registry.ModEntities;
import net.drameto.throwable_spear.util.SpearUtils;

/**
 * Client-side wiring for spear input and renderer/layer registration.
 */
public final class Throwable_spearClient {

    /**
     * Defaults to the G key in the gameplay category, and only takes effect once registerBindings
     * hands it to the game.
     */
    public static final KeyMapping THROW_SPEAR_KEY = new KeyMapping(
            "key.throwable_spear.throw_spear",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_G,
            KeyMapping.Category.GAMEPLAY
    );

    /**
     * Use-button state sampled at the end of each client tick; onMouseScroll relies on this last
     * sampled value instead of polling the button itself.
     */
    private static boolean rightClickHeld;

    private Throwable_spearClient() {
    }

    /**
     * Called from the mod constructor on the client only, so the mod-bus registration handlers are
     * attached before those registration events fire.
     */
    public static void init(IEventBus modBus) {
        modBus.register(ModBusEvents.class);
        NeoForge.EVENT_BUS.register(GameEvents.class);
    }

    public static final class ModBusEvents {
        private ModBusEvents() {
        }

        @SubscribeEvent
        public static void registerBindings(RegisterKeyMappingsEvent event) {
            event.register(THROW_SPEAR_KEY);
        }

        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // One renderer entry per spear entity type in ModEntities; every type listed there
            // needs a matching line here to be drawn on the client.
            event.registerEntityRenderer(ModEntities.WOODEN_SPEAR_ENTITY.get(), WoodenSpearRenderer::new);
            event.registerEntityRenderer(ModEntities.STONE_SPEAR_ENTITY.get(), StoneSpearRenderer::new);
            event.registerEntityRenderer(ModEntities.COPPER_SPEAR_ENTITY.get(), CopperSpearRenderer::new);
            event.registerEntityRenderer(ModEntities.IRON_SPEAR_ENTITY.get(), IronSpearRenderer::new);
            event.registerEntityRenderer(ModEntities.GOLDEN_SPEAR_ENTITY.get(), GoldenSpearRenderer::new);
            event.registerEntityRenderer(ModEntities.DIAMOND_SPEAR_ENTITY.get(), DiamondSpearRenderer::new);
            event.registerEntityRenderer(ModEntities.NETHERITE_SPEAR_ENTITY.get(), NetheriteSpearRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Each model's body layer is registered under its LAYER_LOCATION so renderers can
            // build the model from the context.
            event.registerLayerDefinition(WoodenSpearModel.LAYER_LOCATION, WoodenSpearModel::createBodyLayer);
            event.registerLayerDefinition(StoneSpearModel.LAYER_LOCATION, StoneSpearModel::createBodyLayer);
            event.registerLayerDefinition(CopperSpearModel.LAYER_LOCATION, CopperSpearModel::createBodyLayer);
            event.registerLayerDefinition(IronSpearModel.LAYER_LOCATION, IronSpearModel::createBodyLayer);
            event.registerLayerDefinition(GoldenSpearModel.LAYER_LOCATION, GoldenSpearModel::createBodyLayer);
            event.registerLayerDefinition(DiamondSpearModel.LAYER_LOCATION, DiamondSpearModel::createBodyLayer);
            event.registerLayerDefinition(NetheriteSpearModel.LAYER_LOCATION, NetheriteSpearModel::createBodyLayer);
        }
    }

    public static final class GameEvents {
        private GameEvents() {
        }

        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft minecraft = Minecraft.getInstance();
            // Sampled before the gate check so the flag is current both for this tick's check and
            // for scroll events until the next tick.
            rightClickHeld = minecraft.options.keyUse.isDown();

            if (!canThrowActiveSpear(minecraft)) {
                // Presses made while a throw is refused are dropped, not kept for later.
                while (THROW_SPEAR_KEY.consumeClick()) {
                }
                return;
            }

            // Each press queued since the last tick sends its own packet.
            while (THROW_SPEAR_KEY.consumeClick()) {
                // The packet is built with no arguments, so the client sends only the request, not
                // which spear to throw or with what force.
                ClientPacketDistributor.sendToServer(new NetworkHandler.ThrowSpearPacket());
            }
        }

        @SubscribeEvent
        public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
            Minecraft minecraft = Minecraft.getInstance();
            // Only an upward scroll (positive Y delta) throws; downward or zero scroll, and any
            // refused state, fall through untouched.
            if (event.getScrollDeltaY() <= 0.0D || !canThrowActiveSpear(minecraft)) {
                return;
            }

            ClientPacketDistributor.sendToServer(new NetworkHandler.ThrowSpearPacket());
            // Cancelling keeps the same scroll from also reaching the normal scroll handling, such
            // as changing the selected hotbar slot.
            event.setCanceled(true);
        }
    }

    private static boolean canThrowActiveSpear(Minecraft minecraft) {
        // The player null check comes first, so isActiveSpear is never called with a null player.
        return minecraft.player != null
                && minecraft.screen == null
                && rightClickHeld
                && SpearUtils.isActiveSpear(minecraft.player);
    }
}
