// Stand-in for Bloody Bits' EntityRegistry.
package com.cravencraft.bloodybits.registries;

import com.cravencraft.bloodybits.BloodyBitsMod;
import com.cravencraft.bloodybits.entity.custom.BloodChunkEntity;
import com.cravencraft.bloodybits.entity.custom.BloodSprayEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BloodyBitsMod.MODID);
    public static final RegistryObject<EntityType<BloodSprayEntity>> BLOOD_SPRAY = ENTITY_TYPES.register("blood_spray",
            () -> EntityType.Builder.<BloodSprayEntity>m_20704_(BloodSprayEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20712_("blood_spray"));
    public static final RegistryObject<EntityType<BloodChunkEntity>> BLOOD_CHUNK = ENTITY_TYPES.register("blood_chunk",
            () -> EntityType.Builder.<BloodChunkEntity>m_20704_(BloodChunkEntity::new, MobCategory.MISC).m_20699_(0.2F, 0.2F).m_20712_("blood_chunk"));
}
