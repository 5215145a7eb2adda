// Stand-in for Minecraft's ModelLayers: the layers the renderers bake.
package net.minecraft.client.model.geom;

/**
 * Bare names, without the game's location and layer pair.
 */
public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation("player");
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation("player#inner_armor");
    public static final ModelLayerLocation f_171165_ = new ModelLayerLocation("player#outer_armor");
    public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation("zombie");
}
