// Stand-in (stubs/) of NeoForge's mod loading: reads the mod id from META-INF/neoforge.mods.toml,
// checks the @Mod class, sets the side, builds the mod bus, constructs the mod with it, and posts
// the registration events, keeping what they register for the game.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> PAYLOAD_HANDLERS = new HashMap<>();
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static final Map<ModelLayerLocation, LayerDefinition> LAYER_DEFINITIONS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERER_PROVIDERS = new LinkedHashMap<>();

    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    public static Object load(Class<?> modClass, Dist side) throws IOException, ReflectiveOperationException {
        String modId = readModId();
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !mod.value().equals(modId)) {
            throw new IllegalStateException(modClass.getName() + " is not the @Mod class of " + modId);
        }
        FMLEnvironment.dist = side;
        IEventBus modBus = BusBuilder.builder().build();
        // This needs a public constructor taking exactly one IEventBus, unlike NeoForge, which
        // also accepts a ModContainer or Dist parameter.
        Object instance = modClass.getConstructor(IEventBus.class).newInstance(modBus);

        // Only the entity-type and data-component registries get a RegisterEvent here, unlike
        // NeoForge, which fires one per registry, so holders from any other DeferredRegister stay
        // unbound and throw on get.
        modBus.post(new RegisterEvent(Registries.ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE));
        modBus.post(new RegisterPayloadHandlersEvent(PAYLOAD_HANDLERS));
        if (side.isClient()) {
            modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYER_DEFINITIONS));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERER_PROVIDERS));
        }
        return instance;
    }

    /**
     * The first modId in the file is the mod's own; the ones after it name its dependencies.
     */
    private static String readModId() throws IOException {
        try (InputStream in = ModLoader.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IllegalStateException("META-INF/neoforge.mods.toml names no modId");
            }
            return matcher.group(1);
        }
    }
}
