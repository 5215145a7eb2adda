// Stand-in for Forge's RegistryObject: a registered value, there once RegisterEvent has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    T value;

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present");
        return value;
    }
}
