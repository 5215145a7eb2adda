// Stand-in for Minecraft's Level: a flat world's entities, water blocks and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * Sounds are recorded into a list instead of being sent to players, and water is a set of block
 * positions.
 */
public abstract class Level implements LevelAccessor {
    public final Set<BlockPos> water;
    public final List<PlayedSound> sounds = new ArrayList<>();

    protected Level(Set<BlockPos> water) {
        this.water = water;
    }

    public abstract List<Entity> entities();
    public abstract boolean m_7967_(Entity entity);
    public abstract MinecraftServer m_7654_();

    public Entity m_6815_(int id) {
        return entities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return new FluidState(water.contains(pos));
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().m_82381_(box) && filter.test(e)).toList();
    }

    public void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
        sounds.add(new PlayedSound(entity, sound, volume, pitch));
    }

    public record PlayedSound(Entity entity, SoundEvent sound, float volume, float pitch) {
    }
}
