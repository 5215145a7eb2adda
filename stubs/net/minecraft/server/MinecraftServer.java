// Stand-in for Minecraft's server: one level, its scoreboard and commands, and the tick that posts Forge's tick events.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel(this);
    private final Scoreboard scoreboard = new Scoreboard();
    private final Commands commands = new Commands();
    public int tickCount;

    public Commands m_129892_() { return commands; }
    public Scoreboard m_129896_() { return scoreboard; }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        tickCount++;
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
