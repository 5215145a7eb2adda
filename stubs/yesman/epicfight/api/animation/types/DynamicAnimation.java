// Stand-in for Epic Fight's DynamicAnimation: an animation and its properties.
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import yesman.epicfight.api.animation.property.AnimationProperty;

public class DynamicAnimation {
    private final Map<AnimationProperty<?>, Object> properties = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <V> Optional<V> getProperty(AnimationProperty<V> property) {
        return Optional.ofNullable((V) properties.get(property));
    }

    @SuppressWarnings("unchecked")
    public <A extends DynamicAnimation, V> A addProperty(AnimationProperty<V> property, V value) {
        properties.put(property, value);
        return (A) this;
    }
}
