// Stand-in for Bloody Bits' sounds.
package com.cravencraft.bloodybits.sounds;

import com.cravencraft.bloodybits.BloodyBitsMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodyBitsSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, BloodyBitsMod.MODID);
    public static final RegistryObject<SoundEvent> BODY_EXPLOSION = SOUNDS.register("body_explosion",
            () -> new SoundEvent(new ResourceLocation(BloodyBitsMod.MODID, "body_explosion")));
}
