// Stand-in for Minecraft's client: the local player in a client view of the server's world, the open screen,
// the renderers, the client tick that posts Forge's tick events, and one frame drawn into a recording buffer per entity.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() { return INSTANCE; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public void join(ServerPlayer player) {
        f_91073_ = new ClientLevel(player.m_9236_().m_7654_().level);
        f_91074_ = new LocalPlayer(f_91073_, player);
    }

    /**
     * The game's client tick also updates the world, input and screens between the two events;
     * here it only copies the server player's position and yaw, which the game syncs by network.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        f_91074_.m_146884_(f_91074_.serverPlayer.m_20182_());
        f_91074_.m_146922_(f_91074_.serverPlayer.m_146908_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public Map<Entity, MultiBufferSource.BufferSource> renderFrame(float partialTicks) {
        Map<Entity, MultiBufferSource.BufferSource> frame = new LinkedHashMap<>();
        for (Entity entity : f_91073_.entities()) {
            EntityRenderer<? super Entity> renderer = entityRenderDispatcher.m_114382_(entity);
            if (renderer == null) continue;
            frame.put(entity, new MultiBufferSource.BufferSource());
            // Each entity gets full brightness, where the game works out a light level for each
            // entity.
            renderer.m_7392_(entity, entity.m_146908_(), partialTicks, new PoseStack(), frame.get(entity), 15728880);
        }
        return frame;
    }
}
