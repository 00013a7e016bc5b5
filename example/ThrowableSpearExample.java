// Example: loads the mod as a client with its integrated server on the stand-in of Minecraft and
// NeoForge (stubs/), plays each job as a player would and prints what the mod made of it. Run it
// from a game folder: the config is written to config/throwable_spear.json there.
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;

import net.drameto.throwable_spear.Throwable_spear;
import net.drameto.throwable_spear.client.Throwable_spearClient;
import net.drameto.throwable_spear.component.SpearTypeComponent;
import net.drameto.throwable_spear.config.SpearConfig;
import net.drameto.throwable_spear.entity.AbstractSpearEntity;
import net.drameto.throwable_spear.registry.ModDataComponents;
import net.drameto.throwable_spear.registry.ModEntities;
import net.drameto.throwable_spear.util.SpearUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.JsonValueStore;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;

/**
 * Runs one scripted session in a single shared world, so each step starts from what the one before
 * left behind: spears stay in the level, and the hotbar slot, game mode and player position carry
 * over unless a step resets them.
 */
public final class ThrowableSpearExample {
    /**
     * The client singleton; its player, options and screen are set directly in main to simulate
     * input.
     */
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final ServerLevel LEVEL = new ServerLevel();
    /**
     * The player joins the level, and becomes the client's player, only after the blocks and mobs
     * are placed.
     */
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);

    public static void main(String[] args) throws Exception {
        // Loading with Dist.CLIENT also runs the client registrations, so the key, layer and
        // renderer counts printed next are filled in.
        ModLoader.load(Throwable_spear.class, Dist.CLIENT);
        System.out.println("Loaded " + ModEntities.IRON_SPEAR_ENTITY.getId() + " and the other spears, "
                + ModDataComponents.SPEAR_TYPE.getId() + ", " + ModLoader.PAYLOAD_HANDLERS.keySet() + ", "
                + ModLoader.KEY_MAPPINGS.size() + " key, " + ModLoader.LAYER_DEFINITIONS.size() + " layers, "
                + ModLoader.RENDERER_PROVIDERS.size() + " renderers");

        // A floor at y 0, a wall 6 blocks east (+x), a zombie 5 blocks south (+z), an enderman 5 north.
        for (int x = -10; x <= 10; x++) {
            for (int y = -1; y < 4; y++) {
                for (int z = -10; z <= 10; z++) {
                    // && binds tighter than ||: every block at y -1 makes a 21 by 21 floor, and x
                    // 6 with z from -2 to 2 adds a wall five wide and five high, from y -1 through
                    // 3.
                    if (y == -1 || x == 6 && Math.abs(z) < 3) {
                        LEVEL.setBlock(new BlockPos(x, y, z));
                    }
                }
            }
        }
        // The zombie lies on the path of a throw at yaw 0 and the enderman on the path of one at
        // yaw 180.
        LivingEntity zombie = EntityType.ZOMBIE.create(LEVEL);
        zombie.setPos(0.0D, 0.0D, 5.0D);
        LivingEntity enderman = EntityType.ENDERMAN.create(LEVEL);
        enderman.setPos(0.0D, 0.0D, -5.0D);
        LEVEL.addFreshEntity(zombie);
        LEVEL.addFreshEntity(enderman);
        LEVEL.addFreshEntity(PLAYER);
        MINECRAFT.player = PLAYER;
        // Right click stays held for most steps because G and scroll up throw only while it is
        // down; the last steps release it to show a refusal.
        MINECRAFT.options.keyUse.setDown(true);

        // Yaw 0 faces +z, so this iron spear flies at the zombie 5 blocks away.
        AbstractSpearEntity iron = throwWithG(new ItemStack(Items.IRON_SPEAR), 0.0F);
        System.out.println("G, right click held: " + iron.getType() + " at " + iron.position() + ", pickup "
                + iron.pickup + ", main hand " + PLAYER.getMainHandItem());
        tick(20);
        System.out.println("Zombie health " + zombie.getHealth() + ", hurt by " + zombie.getLastDamageSource());
        System.out.println("Lodged at " + iron.position());
        // Half a block north of the lodged spear puts the player over it; in survival, with pickup
        // ALLOWED, the next ticks move it into the hotbar.
        PLAYER.setPos(iron.getX(), 0.0D, iron.getZ() - 0.5D);
        tick(10);
        System.out.println("Walked over it: hotbar slot 0 holds " + PLAYER.getInventory().getItem(0));
        // Back to the origin so the later yaws aim at the wall, the enderman and open ground as
        // before.
        PLAYER.setPos(0.0D, 0.0D, 0.0D);

        // Yaw -90 faces +x, toward the wall 6 blocks east.
        hold(new ItemStack(Items.DIAMOND_SPEAR), -90.0F);
        // Scroll up with right click held throws instead of changing the slot.
        MINECRAFT.mouseHandler.onScroll(0L, 0.0D, 1.0D);
        tick(5);
        System.out.println("Scroll up: " + lastSpear().getType() + " lodged in the wall at " + lastSpear().position()
                + ", hotbar slot " + PLAYER.getInventory().getSelectedSlot());
        hold(new ItemStack(Items.DIAMOND_SPEAR), -90.0F);
        // Scroll down does not throw here; it moves the selection from slot 0 to 1, so the spear
        // count printed is unchanged.
        MINECRAFT.mouseHandler.onScroll(0L, 0.0D, -1.0D);
        System.out.println("Scroll down: hotbar slot " + PLAYER.getInventory().getSelectedSlot() + ", spears still " + spears());
        // Back to slot 0, so hold fills the main hand there and the later slot 0 prints look at
        // the right stack.
        PLAYER.getInventory().setSelectedSlot(0);

        // In creative the spear gets pickup CREATIVE_ONLY and the main hand keeps its stack.
        PLAYER.setGameMode(GameType.CREATIVE);
        // Yaw 180 faces -z, at the enderman; the print shows its health after the hit and where
        // the spear flew on to.
        AbstractSpearEntity golden = throwWithG(new ItemStack(Items.GOLDEN_SPEAR), 180.0F);
        tick(10);
        System.out.println("Creative: pickup " + golden.pickup + ", main hand " + PLAYER.getMainHandItem()
                + "; the enderman took the hit (health " + enderman.getHealth() + ") and it flew on to " + golden.position());
        PLAYER.setGameMode(GameType.SURVIVAL);
        // A new item outside the vanilla spears but bound to the spears tag; the server falls
        // through to the wooden spear entity, which carries this item's stack, thrown at yaw 90
        // toward open ground.
        Item boneSpear = new Item(Identifier.fromNamespaceAndPath("example", "bone_spear"));
        boneSpear.bindTag(SpearUtils.SPEARS);
        AbstractSpearEntity bone = throwWithG(new ItemStack(boneSpear), 90.0F);
        System.out.println("Tagged " + boneSpear + " flies as " + bone.getType() + " carrying " + bone.getItem());

        ItemStack loyal = new ItemStack(Items.STONE_SPEAR);
        loyal.enchant(Enchantments.LOYALTY, 3);
        // Loyalty III stone spear thrown at the wall; 40 ticks give it time to lodge and come back
        // into slot 0.
        AbstractSpearEntity stone = throwWithG(loyal, -90.0F);
        tick(40);
        System.out.println("Loyalty III at the wall: came back " + stone.isRemoved() + ", hotbar slot 0 holds "
                + PLAYER.getInventory().getItem(0));

        JsonValueStore saved = new JsonValueStore();
        // saveWithoutId writes the fields without the type id, so the fresh stone spear entity
        // below can load them.
        stone.saveWithoutId(saved);
        AbstractSpearEntity loaded = ModEntities.STONE_SPEAR_ENTITY.get().create(LEVEL);
        loaded.load(saved);
        System.out.println("Saved " + saved + ", loaded carrying " + loaded.getItem());

        Path config = Path.of("config/throwable_spear.json");
        System.out.println("Config " + config.toAbsolutePath() + ": iron " + SpearConfig.getInstance().ironSpearDamage);
        // replace changes only exact matching text, so unless the file holds that key with that
        // spacing it is written back unchanged.
        Files.writeString(config, Files.readString(config).replace("\"ironSpearDamage\": 7.0", "\"ironSpearDamage\": 12.0"));
        // Only after reload does getInstance report the edited value.
        SpearConfig.reload();
        System.out.println("Edited and reloaded: iron " + SpearConfig.getInstance().ironSpearDamage);
        // Writes a newly constructed config over the edited file, so the 12.0 edit does not carry
        // into the next run.
        new SpearConfig().save();

        DataComponentType<SpearTypeComponent> spearType = ModDataComponents.SPEAR_TYPE.get();
        SpearTypeComponent component = new SpearTypeComponent(SpearTypeComponent.IRON);
        ByteBuf buffer = Unpooled.buffer();
        // streamCodec writes the component to a Netty buffer; decode later reads it from the
        // buffer's start, while codec encodes to and parses from the saved form.
        spearType.streamCodec().encode(buffer, component);
        System.out.println("spear_type saved as " + spearType.codec().encodeStart(component) + ", read back "
                + spearType.codec().parse(spearType.codec().encodeStart(component)) + "; sent in " + buffer.readableBytes()
                + " bytes, read back " + spearType.streamCodec().decode(buffer));

        AbstractSpearEntity netherite = throwWithG(new ItemStack(Items.NETHERITE_SPEAR), 0.0F);
        @SuppressWarnings("unchecked")
        EntityRenderer<AbstractSpearEntity, ?> renderer = (EntityRenderer<AbstractSpearEntity, ?>) ModLoader.RENDERER_PROVIDERS
                .get(netherite.getType()).create(new EntityRendererProvider.Context(new ItemModelResolver()));
        // Partial tick 0 takes the state at the spear's current spot; the state carries the item
        // stack and the display context it is drawn with.
        ThrownItemRenderState state = (ThrownItemRenderState) renderer.createRenderState(netherite, 0.0F);
        System.out.println("Flying, drawn as " + state.item.stack + ", " + state.item.displayContext);

        // Three refused throws at the wall: right click released, a screen open, then an empty
        // hand; the count printed matches the one before.
        MINECRAFT.options.keyUse.setDown(false);
        throwWithG(new ItemStack(Items.DIAMOND_SPEAR), -90.0F);
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.screen = new Screen();
        throwWithG(new ItemStack(Items.DIAMOND_SPEAR), -90.0F);
        MINECRAFT.screen = null;
        throwWithG(ItemStack.EMPTY, -90.0F);
        System.out.println("Refused: G without right click, with a screen open, with no spear: spears still " + spears());
    }

    private static void hold(ItemStack stack, float yRot) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, stack);
        PLAYER.setYRot(yRot);
    }

    /**
     * Holds the stack facing the yaw and presses G for one client tick; returns the newest spear.
     */
    private static AbstractSpearEntity throwWithG(ItemStack stack, float yRot) {
        hold(stack, yRot);
        Throwable_spearClient.THROW_SPEAR_KEY.setDown(true);
        MINECRAFT.tick();
        Throwable_spearClient.THROW_SPEAR_KEY.setDown(false);
        // Returns the newest spear whenever any exists, so if this press threw nothing the result
        // is an older spear; null only when the level has none.
        return spears() == 0 ? null : lastSpear();
    }

    /**
     * Each tick advances the server level first, then the client.
     */
    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            LEVEL.tick();
            MINECRAFT.tick();
        }
    }

    private static long spears() {
        return LEVEL.getEntities(null).stream().filter(AbstractSpearEntity.class::isInstance).count();
    }

    private static AbstractSpearEntity lastSpear() {
        // reduce keeps the second of each pair, leaving the last spear in the level's entity
        // order; orElseThrow fails when there is none.
        return (AbstractSpearEntity) LEVEL.getEntities(null).stream()
                .filter(AbstractSpearEntity.class::isInstance).reduce((first, second) -> second).orElseThrow();
    }
}
