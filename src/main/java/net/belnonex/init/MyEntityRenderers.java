/*
 * On the client only, binds the headless-head entity type to its renderer during renderer
 * registration, so that entity can be drawn.
 */
package net.belnonex.init;

import net.belnonex.client.renderer.EntityForHeadLessEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD,  // 用独立总线（否则不生效）
        value = Dist.CLIENT)  // 仅限客户端
public class MyEntityRenderers {

    /**
     * The renderer is passed as a constructor reference, so the event's caller builds it rather
     * than this method.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        /* 注意：这是registerEntityRenderer，不是registerEntityRenderers！ */
        event.registerEntityRenderer(MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get(), EntityForHeadLessEntityRenderer::new);
    }

}
