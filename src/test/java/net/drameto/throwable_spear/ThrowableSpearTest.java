/*
 * Drives the mod's client and server paths end to end: loadMod loads it once for all tests, and
 * newWorld gives each test a fresh level with a 17 by 17 floor, a new server player as the
 * client's player, no screen, no leftover throw clicks and right click held. Throws come from the
 * G key or the scroll wheel through a client tick, or from launch, which places a spear directly;
 * tick then advances only the server level. Assertions read spears, drops, health, saved fields
 * and hotbar state back from the level and the player.
 */
package net.drameto.throwable_spear;

import static net.drameto.throwable_spear.client.Throwable_spearClient.THROW_SPEAR_KEY;
import static net.drameto.throwable_spear.registry.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.drameto.throwable_spear.client.model.WoodenSpearModel;
import net.drameto.throwable_spear.component.SpearTypeComponent;
import net.drameto.throwable_spear.config.SpearConfig;
import net.drameto.throwable_spear.entity.*;
import net.drameto.throwable_spear.network.NetworkHandler.ThrowSpearPacket;
import net.drameto.throwable_spear.registry.ModDataComponents;
import net.drameto.throwable_spear.util.SpearUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ThrownItemRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow.Pickup;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.JsonValueStore;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.*;

/**
 * The mod loaded once through the stand-in loader and played as a player would (keys, scrolls,
 * packets, ticks) in a fresh world with its floor at y 0 and the player at the origin, facing +z.
 */
class ThrowableSpearTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    /**
     * Tolerance for motion and position checks, which are products and sums of doubles.
     */
    private static final double DELTA = 1.0E-6D;
    private static List<EntityType<? extends AbstractSpearEntity>> types;

    private ServerLevel level;
    private ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once for the class; every test reads the registrations it leaves in ModLoader.
        ModLoader.load(Throwable_spear.class, Dist.CLIENT);
        types = List.of(WOODEN_SPEAR_ENTITY.get(), STONE_SPEAR_ENTITY.get(), COPPER_SPEAR_ENTITY.get(),
                IRON_SPEAR_ENTITY.get(), GOLDEN_SPEAR_ENTITY.get(), DIAMOND_SPEAR_ENTITY.get(), NETHERITE_SPEAR_ENTITY.get());
    }

    @BeforeEach
    void newWorld() {
        // A fresh level each test keeps spears, mobs and blocks from leaking between tests; the
        // client singleton is shared, hence the resets below.
        level = new ServerLevel();
        // Blocks at y -1 for x and z from -8 to 8, so the floor's top face is y 0.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, -1, z));
            }
        }
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        MINECRAFT.player = player;
        MINECRAFT.screen = null;
        // Drains throw-key clicks still queued from an earlier test so none fires a throw here.
        while (THROW_SPEAR_KEY.consumeClick()) {
        }
        // One client tick with right click down, so the client has seen it held before any test
        // presses G or scrolls.
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.tick();
    }

    @Test
    void loadingRegistersEntitiesComponentPayloadKeyLayersAndRenderers() {
        List<String> materials = List.of("wooden", "stone", "copper", "iron", "golden", "diamond", "netherite");
        for (int i = 0; i < materials.size(); i++) {
            assertEquals("throwable_spear:" + materials.get(i) + "_spear_entity", types.get(i).toString());
        }
        assertEquals("throwable_spear:spear_type", ModDataComponents.SPEAR_TYPE.getId().toString());
        assertEquals("1", ModLoader.PAYLOAD_HANDLERS.get(ThrowSpearPacket.TYPE).version());
        assertEquals(List.of(THROW_SPEAR_KEY), ModLoader.KEY_MAPPINGS);
        assertEquals(7, ModLoader.LAYER_DEFINITIONS.size());
        assertTrue(ModLoader.LAYER_DEFINITIONS.containsKey(WoodenSpearModel.LAYER_LOCATION));
        // Requires the provider map to iterate in the same order as the entity types.
        assertEquals(types, List.copyOf(ModLoader.RENDERER_PROVIDERS.keySet()));
    }

    @Test
    void throwKeySendsOneThrowPerPressAndNoneWithoutSpearWithScreenOrWithoutRightClick() {
        // Only the off hand holds a spear and the main hand is empty; the check below shows this
        // press threw nothing either.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.IRON_SPEAR));
        pressG();
        hold(new ItemStack(Items.IRON_SPEAR));
        // Spear in the main hand but a screen open, then right click released: both presses are
        // refused.
        MINECRAFT.screen = new Screen();
        pressG();
        MINECRAFT.screen = null;
        MINECRAFT.options.keyUse.setDown(false);
        pressG();
        assertTrue(spears().isEmpty());

        // Refused presses are dropped; once a throw is allowed, each new press sends its own.
        player.setGameMode(GameType.CREATIVE);
        MINECRAFT.options.keyUse.setDown(true);
        pressG();
        // Exactly one spear after one press shows none of the three refused presses was kept for
        // later.
        assertEquals(1, spears().size());
    }

    @Test
    void scrollUpWithRightClickThrowsAndOtherScrollsMoveTheHotbarSlot() {
        hold(new ItemStack(Items.DIAMOND_SPEAR));
        // Scroll down moves from slot 0 to 1 even with right click held.
        MINECRAFT.mouseHandler.onScroll(0L, 0.0D, -1.0D);
        assertEquals(1, player.getInventory().getSelectedSlot());
        player.getInventory().setSelectedSlot(0);
        MINECRAFT.options.keyUse.setDown(false);
        // A client tick lets the released right click take effect before the scroll.
        MINECRAFT.tick();
        MINECRAFT.mouseHandler.onScroll(0L, 0.0D, 1.0D);
        // Without right click, scroll up wraps from slot 0 to 8 and throws nothing.
        assertEquals(8, player.getInventory().getSelectedSlot());
        assertTrue(spears().isEmpty());

        player.getInventory().setSelectedSlot(0);
        MINECRAFT.options.keyUse.setDown(true);
        MINECRAFT.tick();
        // With right click held, scroll up throws the diamond spear and the selection stays on
        // slot 0.
        MINECRAFT.mouseHandler.onScroll(0L, 0.0D, 1.0D);
        assertInstanceOf(DiamondSpearEntity.class, spears().get(0));
        assertEquals(0, player.getInventory().getSelectedSlot());
    }

    @Test
    void survivalThrowSpawnsTheHeldSpearAheadOfTheEyesAndEmptiesTheHand() {
        ItemStack stack = new ItemStack(Items.IRON_SPEAR);
        // Sharpness II checks that the flying spear carries the thrown stack's enchantments.
        stack.enchant(Enchantments.SHARPNESS, 2);
        hold(stack);
        pressG();
        AbstractSpearEntity spear = spears().get(0);
        assertInstanceOf(IronSpearEntity.class, spear);
        // The spear starts half a block ahead of the player along +z, the way it faces at yaw 0.
        assertEquals("(0.00, 1.92, 0.50)", spear.position().toString());
        // Speed 2.5 from shootFromRotation; the 0.1 tolerance covers its inaccuracy of 1.0.
        assertEquals(2.5D, spear.getDeltaMovement().z, 0.1D);
        assertSame(player, spear.getOwner());
        assertEquals(2, spear.getItem().getEnchantmentLevel(Enchantments.SHARPNESS));
        assertEquals(Pickup.ALLOWED, spear.pickup);
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void creativeThrowKeepsTheStackAndATaggedItemFliesAsTheWoodenSpear() {
        // Not one of the listed spear items, so the server falls through to the wooden spear,
        // which carries this item.
        Item boneSpear = new Item(Identifier.fromNamespaceAndPath("test", "bone_spear"));
        boneSpear.bindTag(SpearUtils.SPEARS);
        player.setGameMode(GameType.CREATIVE);
        hold(new ItemStack(boneSpear));
        pressG();
        AbstractSpearEntity spear = spears().get(0);
        assertInstanceOf(WoodenSpearEntity.class, spear);
        assertTrue(spear.getItem().is(boneSpear));
        assertEquals(Pickup.CREATIVE_ONLY, spear.pickup);
        assertTrue(player.getMainHandItem().is(boneSpear));
    }

    @Test
    @SuppressWarnings("unchecked")
    void throwPacketFromNoServerPlayerOrFromOneWithoutASpearThrowsNothing() {
        // The registered server handler, called directly with a context whose player is the
        // sender.
        var handler = ((PayloadRegistrar.Registration<ThrowSpearPacket>) ModLoader.PAYLOAD_HANDLERS.get(ThrowSpearPacket.TYPE)).handler();
        Player clientPlayer = new Player(level);
        clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SPEAR));
        // A plain Player holding a spear, then the server player with empty hands; neither call
        // spawns a spear.
        handler.handle(new ThrowSpearPacket(), () -> clientPlayer);
        handler.handle(new ThrowSpearPacket(), () -> player);
        assertTrue(spears().isEmpty());
    }

    @Test
    void hitDealsDamageRaisedBySharpnessCreditedToTheOwnerThenBouncesBackAndHitsNoMore() {
        LivingEntity zombie = spawn(EntityType.ZOMBIE);
        ItemStack stack = new ItemStack(Items.IRON_SPEAR);
        stack.enchant(Enchantments.SHARPNESS, 1);
        AbstractSpearEntity spear = launch(new IronSpearEntity(level, player, stack), 1.0D, 0.0D, 2.0D);
        tick(1);
        assertEquals(20.0F - 7.0F - 1.0F, zombie.getHealth());
        assertSame(player, zombie.getLastDamageSource().getEntity());
        // Drag and gravity made (0, -0.05, 1.98); turned back at half speed, then 2% and 20% of it.
        assertEquals(-1.98D * 0.5D * 0.02D, spear.getDeltaMovement().z, DELTA);
        // The 0.05 fall, reversed at half speed then cut to 20%: 0.05 × 0.5 × 0.2 = 0.005 upward.
        assertEquals(0.05D * 0.5D * 0.2D, spear.getDeltaMovement().y, DELTA);
        // Sent down the same path again; health stays 12, so a spear that has dealt damage hits no
        // more.
        launch(spear, 1.0D, 0.0D, 2.0D);
        tick(1);
        assertEquals(12.0F, zombie.getHealth());
    }

    @Test
    void eachMaterialDealsItsOwnConfiguredDamageCreditedToTheSpearWithoutOwner() {
        // A spear from create has no owner, so the damage source entity is the spear itself.
        for (int i = 0; i < types.size(); i++) {
            LivingEntity zombie = spawn(EntityType.ZOMBIE);
            AbstractSpearEntity spear = launch(types.get(i).create(level), 1.0D, 0.0D, 2.0D);
            tick(1);
            // Damage is 4 for wooden and rises by one per material in types order: iron at index 3
            // deals 7, netherite at 6 deals 10.
            assertEquals(20.0F - 4.0F - i, zombie.getHealth(), types.get(i).toString());
            assertSame(spear, zombie.getLastDamageSource().getEntity());
            // Both go so the next material meets a fresh zombie at the same spot.
            zombie.discard();
            spear.discard();
        }
    }

    @Test
    void endermanTakesTheHitAndTheSpearFliesOn() {
        LivingEntity enderman = spawn(EntityType.ENDERMAN);
        AbstractSpearEntity spear = launch(IRON_SPEAR_ENTITY.get().create(level), 1.0D, 0.0D, 2.0D);
        tick(1);
        assertEquals(13.0F, enderman.getHealth());
        // 2.0 after one tick of 0.99 drag is 1.98, the same z speed: no bounce back off an
        // enderman.
        assertEquals(1.98D, spear.getDeltaMovement().z, DELTA);
    }

    @Test
    void spearSinksIntoTheTopUndersideAndSideOfABlockHangsThereAndIsPickedUpByItsPickupMode() {
        // A block at (0, 3, 3), spanning x 0 to 1, y 3 to 4 and z 3 to 4, gives an underside and a
        // near side to hit.
        level.setBlock(new BlockPos(0, 3, 3));
        // Falls from y 1 onto the floor; after one tick it sits 0.1 below the floor top.
        AbstractSpearEntity top = launch(new StoneSpearEntity(level, player, new ItemStack(Items.STONE_SPEAR)), 0.5D, -2.0D, 0.0D);
        // Rises at z 3.5 into the block's underside at y 3 and comes to rest at 3.15.
        AbstractSpearEntity under = launch(IRON_SPEAR_ENTITY.get().create(level), 3.5D, 2.0D, 0.0D);
        AbstractSpearEntity side = launch(IRON_SPEAR_ENTITY.get().create(level), 1.5D, 0.0D, 1.0D);
        // Moved level with the block, flying +z into its face at z 3 and resting at 3.2.
        side.setPos(0.5D, 3.5D, 1.5D);
        // Drops onto the floor at z -0.5, but only a creative player may pick it up.
        AbstractSpearEntity creativeOnly = launch(IRON_SPEAR_ENTITY.get().create(level), -0.5D, -1.0D, 0.0D);
        top.setPickupMode(Pickup.ALLOWED);
        creativeOnly.setPickupMode(Pickup.CREATIVE_ONLY);
        tick(1);
        assertEquals(-0.1D, top.getY(), DELTA);
        tick(20);
        assertEquals(3.15D, under.getY(), DELTA);
        assertEquals(3.2D, side.getZ(), DELTA);
        assertTrue(side.isInGround() && side.getDeltaMovement() == Vec3.ZERO && side.isNoGravity());
        assertTrue(top.isRemoved() && !creativeOnly.isRemoved());
        // The survival player collected top, the ALLOWED spear, into slot 0; creativeOnly waits
        // until the player turns creative.
        assertTrue(player.getInventory().getItem(0).is(Items.STONE_SPEAR));
        player.setGameMode(GameType.CREATIVE);
        tick(1);
        assertTrue(creativeOnly.isRemoved());
    }

    @Test
    void loyalSpearFliesBackThroughBlocksToItsOwner() {
        // A wall at z 4, x -1 to 0, y 0 to 3, straight ahead of the player, for the loyal spear to
        // lodge in.
        for (int y = 0; y < 4; y++) {
            level.setBlock(new BlockPos(-1, y, 4));
            level.setBlock(new BlockPos(0, y, 4));
        }
        hold(loyal());
        pressG();
        AbstractSpearEntity spear = spears().get(0);
        // Three ticks to reach the wall and lodge, then forty to return; the Loyalty III stack
        // ends back in the main hand.
        tick(3);
        assertTrue(spear.isInGround());
        tick(40);
        assertTrue(spear.isRemoved());
        assertEquals(3, player.getMainHandItem().getEnchantmentLevel(Enchantments.LOYALTY));
    }

    @Test
    void loyalSpearVanishesWhenItsOwnerIsDeadSpectatingOrAMobItReached() {
        ServerPlayer dead = new ServerPlayer(level);
        // Lodged spears whose owner then dies, is a spectator, or is a zombie; each is removed
        // within 40 ticks.
        AbstractSpearEntity ofDead = lodgedLoyal(dead, 4.0D, Pickup.ALLOWED);
        dead.kill(level);
        ServerPlayer spectator = new ServerPlayer(level);
        spectator.setGameMode(GameType.SPECTATOR);
        AbstractSpearEntity ofSpectator = lodgedLoyal(spectator, -4.0D, Pickup.CREATIVE_ONLY);
        AbstractSpearEntity ofZombie = lodgedLoyal(spawn(EntityType.ZOMBIE), 6.0D, Pickup.CREATIVE_ONLY);
        tick(40);
        assertTrue(ofDead.isRemoved() && ofSpectator.isRemoved() && ofZombie.isRemoved());
        List<Entity> drops = level.getEntities(null).stream().filter(ItemEntity.class::isInstance).toList();
        // Only the dead owner's spear, pickup ALLOWED, leaves an item, at its spot z 4; the other
        // two vanish without a drop.
        assertEquals(1, drops.size());
        assertEquals(4.0D, drops.get(0).getZ(), DELTA);
    }

    @Test
    void onlyALoyalSpearThatMayBePickedUpOutlivesTheDespawnAge() {
        AbstractSpearEntity loyalAllowed = lodgedLoyal(null, 4.0D, Pickup.ALLOWED);
        AbstractSpearEntity loyalCreativeOnly = lodgedLoyal(null, -4.0D, Pickup.CREATIVE_ONLY);
        AbstractSpearEntity plain = launch(IRON_SPEAR_ENTITY.get().create(level), 6.0D, -1.0D, 0.0D);
        plain.setPickupMode(Pickup.ALLOWED);
        // After 1190 ticks none has despawned; by 1210 the plain and the CREATIVE_ONLY loyal spear
        // are gone, so the despawn age lies between.
        tick(1190);
        assertFalse(plain.isRemoved() || loyalCreativeOnly.isRemoved());
        tick(20);
        assertTrue(plain.isRemoved() && loyalCreativeOnly.isRemoved() && !loyalAllowed.isRemoved());
    }

    @Test
    void savedSpearReadsItsFlagsBackAndRecomputesLoyaltyFromItsStack() {
        spawn(EntityType.ZOMBIE);
        AbstractSpearEntity spear = launch(new StoneSpearEntity(level, player, loyal()), 1.0D, 0.0D, 2.0D);
        // One tick hits the zombie, setting the dealt-damage and frozen-rotation flags the save
        // must hold.
        tick(1);
        JsonValueStore saved = new JsonValueStore();
        spear.saveWithoutId(saved);
        assertTrue(saved.getBooleanOr("SpearDealtDamage", false) && saved.getBooleanOr("RotationFrozen", false));

        AbstractSpearEntity loaded = STONE_SPEAR_ENTITY.get().create(level);
        loaded.load(saved);
        JsonValueStore savedAgain = new JsonValueStore();
        loaded.saveWithoutId(savedAgain);
        // Saving the loaded spear gives identical output, so each saved field is read back.
        assertEquals(saved.toString(), savedAgain.toString());
        // With an owner set, one tick after loading is enough for the Loyalty III spear to go
        // no-physics.
        loaded.setOwner(player);
        loaded.tick();
        assertTrue(loaded.isNoPhysics());
    }

    @Test
    void configIsWrittenWhenMissingReadWhenEditedAndDefaultWhenEmptyOrBroken() throws Exception {
        Path file = Path.of("config/throwable_spear.json");
        // Deleting first makes reload write a default file, whose netherite damage is 10.0.
        Files.deleteIfExists(file);
        SpearConfig.reload();
        assertTrue(Files.readString(file).contains("\"netheriteSpearDamage\": 10.0"));
        // A file with only iron set: iron reads 12.0 and missing fields keep their defaults,
        // wooden 4.0.
        Files.writeString(file, "{\"ironSpearDamage\": 12.0}");
        SpearConfig.reload();
        assertEquals(12.0F, SpearConfig.getInstance().ironSpearDamage);
        assertEquals(4.0F, SpearConfig.getInstance().woodenSpearDamage);
        // Unclosed JSON and an empty file both fall back to the defaults, iron 7.0.
        for (String text : List.of("{\"ironSpearDamage\": 12.0", "")) {
            Files.writeString(file, text);
            SpearConfig.reload();
            assertEquals(7.0F, SpearConfig.getInstance().ironSpearDamage);
        }
    }

    @Test
    void spearTypeComponentRoundTripsThroughBothCodecs() {
        var type = ModDataComponents.SPEAR_TYPE.get();
        SpearTypeComponent component = new SpearTypeComponent(SpearTypeComponent.NETHERITE);
        assertEquals(component, type.codec().parse(type.codec().encodeStart(component)));
        ByteBuf buffer = Unpooled.buffer();
        type.streamCodec().encode(buffer, component);
        assertEquals(component, type.streamCodec().decode(buffer));
    }

    @Test
    @SuppressWarnings("unchecked")
    void eachSpearRendererResolvesItsItemForTheThirdPersonRightHand() {
        for (EntityType<? extends AbstractSpearEntity> type : types) {
            AbstractSpearEntity spear = type.create(level);
            var renderer = (EntityRenderer<AbstractSpearEntity, ?>) ModLoader.RENDERER_PROVIDERS.get(type)
                    .create(new EntityRendererProvider.Context(new ItemModelResolver()));
            ThrownItemRenderState state = (ThrownItemRenderState) renderer.createRenderState(spear, 0.0F);
            // Each renderer draws the spear's carried item as held in a third-person right hand.
            assertEquals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, state.item.displayContext);
            assertSame(spear.getItem().getItem(), state.item.stack.getItem());
        }
    }

    private void hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    /**
     * One client tick with G down is one press; releasing afterwards lets the next call count as a
     * new press.
     */
    private static void pressG() {
        THROW_SPEAR_KEY.setDown(true);
        MINECRAFT.tick();
        THROW_SPEAR_KEY.setDown(false);
    }

    /**
     * Only the server level ticks; the client ticks just in pressG or where a test calls it.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private List<AbstractSpearEntity> spears() {
        return level.getEntities(null).stream().filter(AbstractSpearEntity.class::isInstance).map(AbstractSpearEntity.class::cast).toList();
    }

    private LivingEntity spawn(EntityType<LivingEntity> type) {
        LivingEntity entity = type.create(level);
        entity.setPos(0.0D, 0.0D, 3.0D);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Puts the spear at (0.5, 1, z), moving (0, dy, dz).
     */
    private AbstractSpearEntity launch(AbstractSpearEntity spear, double z, double dy, double dz) {
        spear.setPos(0.5D, 1.0D, z);
        spear.setDeltaMovement(new Vec3(0.0D, dy, dz));
        // Added only once, so a spear already in the level can be launched again, only resetting
        // its position and motion.
        if (!level.getEntities(null).contains(spear)) {
            level.addFreshEntity(spear);
        }
        return spear;
    }

    private static ItemStack loyal() {
        ItemStack stack = new ItemStack(Items.STONE_SPEAR);
        stack.enchant(Enchantments.LOYALTY, 3);
        return stack;
    }

    /**
     * A Loyalty III stone spear of the owner, dropped onto the floor at (0.5, z).
     */
    private AbstractSpearEntity lodgedLoyal(Entity owner, double z, Pickup pickup) {
        // Built with the test player as shooter, then setOwner replaces the owner, which may be
        // null.
        AbstractSpearEntity spear = launch(new StoneSpearEntity(level, player, loyal()), z, -1.0D, 0.0D);
        spear.setOwner(owner);
        spear.setPickupMode(pickup);
        return spear;
    }
}
