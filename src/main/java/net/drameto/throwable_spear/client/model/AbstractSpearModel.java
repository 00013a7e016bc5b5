package net.drameto.throwable_spear.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;

/**
 * The shape every spear model shares; each material's model differs only in its layer.
 */
public abstract class AbstractSpearModel {

    protected static ModelLayerLocation layer(String material) {
        return new ModelLayerLocation(Identifier.fromNamespaceAndPath("throwable_spear", material + "_spear"), "main");
    }

    /**
     * A long pole with a wider tip at its top, on a 32 by 32 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("spear", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-0.5F, -12.0F, -0.5F, 1.0F, 28.0F, 1.0F)
                .texOffs(4, 0).addBox(-1.5F, -16.0F, -1.5F, 3.0F, 4.0F, 3.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 32);
    }
}
