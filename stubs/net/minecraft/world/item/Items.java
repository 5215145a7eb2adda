// Stand-in for Minecraft's Items: the one the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item();
    public static final Item f_42500_ = new Item();
}
