// Stand-in for Minecraft's ClientLevel: the client's view of the server's world, client side, in which the
// local player stands in place of its server-side player.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.water);
        this.server = server;
    }

    @Override
    public List<Entity> entities() {
        Minecraft minecraft = Minecraft.m_91087_();
        return server.entities().stream().map(e -> minecraft.f_91074_ != null && e == minecraft.f_91074_.serverPlayer ? (Entity) minecraft.f_91074_ : e).toList();
    }

    @Override public boolean m_5776_() { return true; }
    @Override public boolean m_7967_(Entity entity) { return false; }
    @Override public MinecraftServer m_7654_() { return null; }
}
