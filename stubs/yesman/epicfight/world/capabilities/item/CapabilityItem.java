// Stand-in for Epic Fight's CapabilityItem: the weapon category of a held item (items are given categories in
// WEAPONS, as Epic Fight's weapon data does; anything else, an empty hand included, is a FIST).
package yesman.epicfight.world.capabilities.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public class CapabilityItem {
    public static final Map<Item, WeaponCategory> WEAPONS = new HashMap<>();
    private final WeaponCategory category;

    public CapabilityItem(WeaponCategory category) {
        this.category = category;
    }

    public WeaponCategory getWeaponCategory() { return category; }

    public enum WeaponCategories implements WeaponCategory {
        FIST, SWORD, DAGGER, GREATSWORD, TACHI, LONGSWORD, UCHIGATANA
    }
}
