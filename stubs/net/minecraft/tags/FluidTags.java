// Stand-in for Minecraft's FluidTags: water.
package net.minecraft.tags;

import net.minecraft.world.level.material.FluidState;

public class FluidTags {
    public static final TagKey<FluidState> f_13131_ = new TagKey<>("water");
}
