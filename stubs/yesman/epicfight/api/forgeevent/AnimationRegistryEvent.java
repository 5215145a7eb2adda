// Stand-in for Epic Fight's AnimationRegistryEvent: mods hand Epic Fight the code that builds their animations.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;

public class AnimationRegistryEvent extends Event {
    private final Map<String, Runnable> registryMap = new LinkedHashMap<>();

    public Map<String, Runnable> getRegistryMap() { return registryMap; }
}
