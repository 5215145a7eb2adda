/*
 * Renders EntityForHeadLessEntity as a player-shaped model with only two head parts visible,
 * tumbling while airborne and skinned with the texture of the entity whose id the head records as
 * owner. m_7392_ sets part visibility, applies the tumble and a fixed downward shift, and fills
 * lastTexture. It then hands off to the superclass, which draws the model plus the armor and blood
 * layers added in the constructor. m_5478_ only returns lastTexture, so that field has to be
 * filled before super runs.
 */
package net.belnonex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.belnonex.client.layers.biped.vanilla.BloodyLayer;
import net.belnonex.entity.EntityForHeadLessEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntityForHeadLessEntityRenderer extends HumanoidMobRenderer<EntityForHeadLessEntity, PlayerModel<EntityForHeadLessEntity>> {
    /**
     * One field is shared by every entity this renderer draws. When an owner id is -1, m_7392_
     * leaves it unchanged, so such an entity shows whatever texture the previous draw left here.
     */
    private ResourceLocation lastTexture = new ResourceLocation("");

    public EntityForHeadLessEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        // The armor layer is registered before the blood layer added next.
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
        this.m_115326_(new BloodyLayer(this));
    }

    @Override
    public void m_7392_(EntityForHeadLessEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // These ten parts are hidden on every call. The flags live on the model object, so they
        // are set again each frame rather than once.
        ModelPart[] arrOfModelPart = {
                this.f_115290_.f_102810_,
                this.f_115290_.f_103378_,
                this.f_115290_.f_102812_,
                this.f_115290_.f_102814_,
                this.f_115290_.f_103376_,
                this.f_115290_.f_103374_,
                this.f_115290_.f_102811_,
                this.f_115290_.f_102813_,
                this.f_115290_.f_103377_,
                this.f_115290_.f_103375_
        };

        for (ModelPart part : arrOfModelPart) {
            part.f_104207_ = false;
        }

        // 只保留「头部模型 + 头部外层」
        this.f_115290_.f_102808_.f_104207_ = true;
        this.f_115290_.f_102809_.f_104207_ = true;

        // === 开始翻滚动画 ===
        pMatrixStack.m_85836_();

        // 仅在空中时翻滚，绕模型中心旋转
        if (!pEntity.m_20096_()) {
            // The angles grow with f_19797_ plus the partial tick; at a time of 2.0 they are 30,
            // 20 and 10, so X turns three times as fast as Z.
            float time = pEntity.f_19797_ + pPartialTicks;
            float rotX = time * 15f;
            float rotY = time * 10f;
            float rotZ = time * 5f;
            pMatrixStack.m_85837_(0, pEntity.m_20206_() / 2f, 0);
            pMatrixStack.m_85845_(Vector3f.f_122223_.m_122240_(rotX));
            pMatrixStack.m_85845_(Vector3f.f_122225_.m_122240_(rotY));
            pMatrixStack.m_85845_(Vector3f.f_122227_.m_122240_(rotZ));
            pMatrixStack.m_85837_(0, -pEntity.m_20206_() / 2f, 0);
        }

        // The owner's texture is resolved before drawing, so the m_5478_ call made during super
        // sees this entity's owner. It falls back to steve when the owner is not a LivingEntity.
        if (pEntity.getOwnerForHeadLess() != -1) {
            if (pEntity.getOwnerForHeadLess() == -1) lastTexture = new ResourceLocation("minecraft", "textures/entity/steve.png");
            // The owner is looked up by id in the head's own level on every draw. If no entity is
            // found, entity is null, no renderer is fetched, and the steve texture is kept.
            Entity entity = pEntity.m_9236_().m_6815_(pEntity.getOwnerForHeadLess());
            if (!(entity instanceof LivingEntity)) lastTexture = new ResourceLocation("minecraft", "textures/entity/steve.png");
            EntityRenderer<? super LivingEntity> renderer = null;
            if (entity != null) renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
            // renderer cannot be null here: passing the instanceof check means entity is non-null,
            // so the renderer was fetched on the previous line.
            if (entity instanceof LivingEntity livingEntity) lastTexture = renderer.m_5478_(livingEntity);
        }

        // This shift applies both on the ground and in the air, and it is added after any tumble
        // transforms.
        pMatrixStack.m_85837_(0, -1.5, 0);
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        pMatrixStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(EntityForHeadLessEntity pEntity) {
        return lastTexture;
    }
}
