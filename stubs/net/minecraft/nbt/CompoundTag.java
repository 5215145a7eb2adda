// Stand-in for Minecraft's CompoundTag: named values, booleans stored as bytes (type 1), ints as type 3.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Byte b && b != 0;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    /**
     * Only types 1 and 3 are recognised; the game's 99, any number, gives false here.
     */
    public boolean m_128425_(String key, int type) {
        Object tag = tags.get(key);
        return type == 1 ? tag instanceof Byte : type == 3 && tag instanceof Integer;
    }
}
