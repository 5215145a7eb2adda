/*
 * Serves as the mod's entry point: the constructor wires the entity registry, event handling and
 * the one network message. A small server-side scheduler runs deferred actions. queueServerWork
 * adds an action with a tick count, and the END phase of each server tick counts every entry down
 * and then runs those that reached zero.
 */
package net.belnonex;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.belnonex.init.MyEntities;
import net.belnonex.network.PutEntityToDieMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(BloodyExecutionMod.MODID)
public class BloodyExecutionMod {
    public static final String MODID = "bloody_execution";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance checks compare against "1", so either side refuses a peer with any other
     * version string.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    // 等待执行的服务端任务：任务 -> 剩余tick
    private static final Queue<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    public BloodyExecutionMod() {
        MyEntities.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Registering the instance lets the non-static tick method receive ServerTickEvent from
        // the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);
        PACKET_HANDLER.registerMessage(0, PutEntityToDieMessage.class, PutEntityToDieMessage::buffer, PutEntityToDieMessage::new, PutEntityToDieMessage::handler);
    }

    /**
     * Runs the action the given number of server ticks after this call; a delay of 0 runs on the next tick.
     * Work queued by queued work counts from the moment it is queued.
     */
    public static void queueServerWork(int ticks, Runnable action) {
        workQueue.add(new AbstractMap.SimpleEntry<>(action, ticks));
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        List<Runnable> due = new ArrayList<>();
        for (Iterator<Map.Entry<Runnable, Integer>> it = workQueue.iterator(); it.hasNext(); ) {
            Map.Entry<Runnable, Integer> work = it.next();
            // The count is lowered before the test, so delays 0 and 1 both run on the first END
            // tick, and a delay of 2 runs on the second.
            work.setValue(work.getValue() - 1);
            if (work.getValue() <= 0) {
                it.remove();
                due.add(work.getKey());
            }
        }
        // Actions run only after the pass ends, so work they queue is not counted down until the
        // next tick.
        due.forEach(Runnable::run);
    }
}
