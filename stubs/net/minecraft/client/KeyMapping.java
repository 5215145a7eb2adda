// Stand-in for Minecraft's KeyMapping: the registered controls; the keyboard handler's press counts a click
// and sets the key down on every mapping bound to that key.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name, category;
    public final int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public static void set(int key, boolean down) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key != key) continue;
            if (down) mapping.clickCount++;
            mapping.m_7249_(down);
        }
    }

    public void m_7249_(boolean isDown) {
        this.isDown = isDown;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
