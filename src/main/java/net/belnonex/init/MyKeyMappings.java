/*
 * Client-only key binding, left Alt by default, that starts the put-to-die action. Its own state
 * callback detects a press. On the up-to-down change it sends a PutEntityToDieMessage to the
 * server and runs the same pressAction on the local player at once. A separate Forge-bus tick
 * listener calls m_90859_ on the key whenever no screen is open.
 */
package net.belnonex.init;

import net.belnonex.BloodyExecutionMod;
import net.belnonex.network.PutEntityToDieMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MyKeyMappings {
    public static final KeyMapping PUT_ENTITY_TO_DIE =
            new KeyMapping("key.bloody_execution.put_entity_to_die", GLFW.GLFW_KEY_LEFT_ALT, "key.categories.bloody_execution") {
                // Last state seen by m_7249_, so only a false-to-true change fires and a repeated
                // true call does nothing.
                private boolean isDownOld = false;

                // 客户端
                @Override
                public void m_7249_(boolean isDown) {
                    super.m_7249_(isDown);  // 更新按键状态

                    // Example: old false and new true fires; a second true finds old true and
                    // skips; a release sets old back to false.
                    if (isDownOld != isDown && isDown) {
                        // 发包到服务端
                        BloodyExecutionMod.PACKET_HANDLER.sendToServer(new PutEntityToDieMessage(0, 0));
                        // 本地执行代码（仅客户端，无延迟）
                        if (Minecraft.m_91087_().f_91074_ != null) {
                            PutEntityToDieMessage.pressAction(
                                    Minecraft.m_91087_().f_91074_,
                                    0, 0
                            );
                        }
                    }
                    isDownOld = isDown;
                }
            };

    @SubscribeEvent  // 用MOD总线
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(PUT_ENTITY_TO_DIE);
    }

    /* 在Forge总线上监听客户端tick */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // 没有打开任何 GUI 时
            if (Minecraft.m_91087_().f_91080_ == null) {
                // 消耗掉积累的按键点击
                PUT_ENTITY_TO_DIE.m_90859_();
            }
        }
    }
}
