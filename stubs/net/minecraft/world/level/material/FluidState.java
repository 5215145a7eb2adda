// Stand-in for Minecraft's FluidState: water or nothing.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(boolean water) {
    public boolean m_205070_(TagKey<?> tag) {
        return water && tag == FluidTags.f_13131_;
    }
}
