// Stand-in for Minecraft's SoundEvents: the one vanilla sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11708_ = new SoundEvent(new ResourceLocation("block.bone_block.break"));
}
