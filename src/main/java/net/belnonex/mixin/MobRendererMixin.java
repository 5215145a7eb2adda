/*
 * Adds a vanilla HeadLessLayer to every MobRenderer at the end of its constructor, so each mob
 * renderer carries the layer.
 */
package net.belnonex.mixin;

import net.belnonex.client.layers.biped.vanilla.HeadLessLayer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MobRenderer.class)
public class MobRendererMixin {

    @Inject(method = "<init>",at = @At("TAIL"))
    private void addHeadLessLayer(EntityRendererProvider.Context pContext, EntityModel<?> pModel, float pShadowRadius, CallbackInfo ci) {
        // The layer's constructor wants a renderer typed for Mob and EntityModel<Mob>, so this
        // wildcard renderer is cast unchecked before it is wrapped and passed to m_115326_.
        MobRenderer<?,?> obj = (MobRenderer<?,?>)(Object)this;

        //noinspection unchecked
        obj.m_115326_(new HeadLessLayer<>((MobRenderer<Mob, EntityModel<Mob>>) obj));
    }

}
