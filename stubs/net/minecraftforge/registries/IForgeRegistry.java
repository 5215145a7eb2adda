// Stand-in for Forge's IForgeRegistry: values by name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * A concrete class here, though Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();

    public void register(ResourceLocation name, T value) {
        if (values.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
    }

    public T getValue(ResourceLocation name) {
        return values.get(name);
    }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
