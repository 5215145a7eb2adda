// Stand-in for Minecraft's MobEffects: the one the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19606_ = new MobEffect("resistance");
}
