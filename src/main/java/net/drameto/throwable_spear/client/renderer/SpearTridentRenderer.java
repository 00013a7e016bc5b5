/*
 * Draws thrown trident entities with the wooden spear model and texture. The game calls
 * method_55269 for an empty state, then method_62354 to copy the entity's interpolated yaw and
 * pitch into it, then method_3936. That last step uses only the state to rotate the pose stack and
 * submit the spear model. The constructor builds all the spear models once from the context's
 * baked layers.
 */
package net.drameto.throwable_spear.client.renderer;

import net.minecraft.class_10073;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1685;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.drameto.throwable_spear.client.model.CopperSpearModel;
import net.drameto.throwable_spear.client.model.DiamondSpearModel;
import net.drameto.throwable_spear.client.model.GoldenSpearModel;
import net.drameto.throwable_spear.client.model.IronSpearModel;
import net.drameto.throwable_spear.client.model.NetheriteSpearModel;
import net.drameto.throwable_spear.client.model.StoneSpearModel;
import net.drameto.throwable_spear.client.model.WoodenSpearModel;

/**
 * Renders thrown trident entities with the wooden spear model and texture.
 */
public class SpearTridentRenderer
        extends class_897<class_1685, class_10073> {

    private final WoodenSpearModel woodenModel;
    private final StoneSpearModel stoneModel;
    private final CopperSpearModel copperModel;
    private final IronSpearModel ironModel;
    private final GoldenSpearModel goldenModel;
    private final DiamondSpearModel diamondModel;
    private final NetheriteSpearModel netheriteModel;

    /**
     * Each texture path is resolved under this mod's namespace, while the trident texture points
     * into the base game's namespace.
     */
    private static final class_2960 WOODEN_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/wooden_spear.png");
    private static final class_2960 STONE_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/stone_spear.png");
    private static final class_2960 COPPER_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/copper_spear.png");
    private static final class_2960 IRON_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/iron_spear.png");
    private static final class_2960 GOLDEN_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/golden_spear.png");
    private static final class_2960 DIAMOND_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/diamond_spear.png");
    private static final class_2960 NETHERITE_TEXTURE = class_2960.method_60655("throwable_spear",
            "textures/entity/netherite_spear.png");
    private static final class_2960 TRIDENT_TEXTURE = class_2960.method_60655("minecraft",
            "textures/entity/trident.png");

    /**
     * Each model is built from the layer named by its class's LAYER_LOCATION and is kept for the
     * renderer's lifetime.
     */
    public SpearTridentRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.woodenModel = new WoodenSpearModel(
                ctx.method_32167(WoodenSpearModel.LAYER_LOCATION));
        this.stoneModel = new StoneSpearModel(
                ctx.method_32167(StoneSpearModel.LAYER_LOCATION));
        this.copperModel = new CopperSpearModel(
                ctx.method_32167(CopperSpearModel.LAYER_LOCATION));
        this.ironModel = new IronSpearModel(
                ctx.method_32167(IronSpearModel.LAYER_LOCATION));
        this.goldenModel = new GoldenSpearModel(
                ctx.method_32167(GoldenSpearModel.LAYER_LOCATION));
        this.diamondModel = new DiamondSpearModel(
                ctx.method_32167(DiamondSpearModel.LAYER_LOCATION));
        this.netheriteModel = new NetheriteSpearModel(
                ctx.method_32167(NetheriteSpearModel.LAYER_LOCATION));
    }

    @Override
    public class_10073 method_55269() {
        // A fresh, empty state is returned; its rotation fields are only set later by
        // method_62354.
        return new class_10073();
    }

    @Override
    public void method_62354(class_1685 trident, class_10073 state, float partialTick) {
        super.method_62354(trident, state, partialTick);
        // Yaw is blended from the previous tick's value to the current one by partialTick, so the
        // spear turns smoothly between ticks; for example, partialTick 0.5 with yaws 10 and 30
        // gives 20.
        state.field_53593 = class_3532.method_16439(partialTick, trident.field_5982, trident.method_36454());
        // Pitch is blended the same way, from the previous tick's pitch to the current one.
        state.field_53592 = class_3532.method_16439(partialTick, trident.field_6004, trident.method_36455());
    }

    @Override
    public void method_3936(class_10073 state, class_4587 poseStack,
            class_11659 submitNodeCollector, class_12075 cameraRenderState) {
        super.method_3936(state, poseStack, submitNodeCollector, cameraRenderState);
        // The push keeps these rotations local to this spear and is matched by the pop at the end.
        poseStack.method_22903();

        // Orient the model along the entity's interpolated rotation
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(state.field_53593 - 90.0F));
        // The -90 and +90 offsets turn the model's own axis to the entity's heading; for example,
        // yaw 0 and pitch 0 give -90 degrees about Y, then 90 degrees about Z.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(state.field_53592 + 90.0F));

        // Model parts are posed from the state before the spear part is submitted.
        woodenModel.method_2819(state);
        // The spear part is drawn with the wooden texture's render type, the state's light value
        // and the default overlay.
        submitNodeCollector.method_73491(woodenModel.getSpear(), poseStack, class_12249.method_75982(WOODEN_TEXTURE),
                state.field_61820, class_4608.field_21444, null);
        // Without this pop, the yaw and pitch rotations would carry into whatever is drawn next
        // with the same stack.
        poseStack.method_22909();
    }
}
