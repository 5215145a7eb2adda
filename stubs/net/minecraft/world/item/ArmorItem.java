// Stand-in for Minecraft's ArmorItem: a wearable item with its armour texture.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class ArmorItem extends Item {
    public final ResourceLocation texture;

    public ArmorItem(String material) {
        texture = new ResourceLocation("textures/models/armor/" + material + "_layer_1.png");
    }
}
