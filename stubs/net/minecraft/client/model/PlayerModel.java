// Stand-in for Minecraft's PlayerModel: the humanoid parts plus the outer skin layers.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_ = part("left_sleeve"), f_103375_ = part("right_sleeve"), f_103376_ = part("left_pants"),
            f_103377_ = part("right_pants"), f_103378_ = part("jacket");

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }
}
