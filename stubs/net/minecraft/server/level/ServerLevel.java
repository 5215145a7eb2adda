// Stand-in for Minecraft's ServerLevel: holds the entities and ticks them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Keeps entities in one list; spawning posts no EntityJoinLevelEvent here, unlike Forge's server
 * level.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(new HashSet<>());
        this.server = server;
    }

    @Override public List<Entity> entities() { return entities; }
    @Override public boolean m_5776_() { return false; }
    @Override public MinecraftServer m_7654_() { return server; }

    @Override
    public boolean m_7967_(Entity entity) {
        return !entities.contains(entity) && entities.add(entity);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
