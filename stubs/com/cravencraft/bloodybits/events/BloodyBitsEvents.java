// Stand-in for Bloody Bits' event handlers: on damage, blood sprays from the hurt entity, one drop per point
// of damage, at most 10.
package com.cravencraft.bloodybits.events;

import com.cravencraft.bloodybits.entity.custom.BloodSprayEntity;
import com.cravencraft.bloodybits.registries.EntityRegistry;
import com.cravencraft.bloodybits.utils.BloodyBitsUtils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BloodyBitsEvents {
    @SubscribeEvent
    public static void bloodOnEntityDamage(LivingDamageEvent event) {
        LivingEntity entity = event.getEntity();
        for (int i = 0; i < Math.min(10, Math.ceil(event.getAmount())); i++) {
            BloodSprayEntity spray = new BloodSprayEntity(EntityRegistry.BLOOD_SPRAY.get(), entity, entity.f_19853_);
            spray.m_20334_(BloodyBitsUtils.getRandomAngle(0.3), 0.2, BloodyBitsUtils.getRandomAngle(0.3));
            BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.add(spray);
            entity.f_19853_.m_7967_(spray);
        }
    }
}
