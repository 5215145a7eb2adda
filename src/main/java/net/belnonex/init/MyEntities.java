/*
 * Declares the severed-head entity type in a deferred register and supplies its attributes when
 * Forge asks for them. The register takes effect only once the mod constructor attaches it to the
 * mod event bus.
 */
package net.belnonex.init;

import net.belnonex.BloodyExecutionMod;
import net.belnonex.entity.EntityForHeadLessEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MyEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BloodyExecutionMod.MODID);

    // 被斩下的头
    public static final RegistryObject<EntityType<EntityForHeadLessEntity>> ENTITY_FOR_HEAD_LESS_ENTITY = REGISTRY.register("entity_for_head_less_entity",
            () -> EntityType.Builder.<EntityForHeadLessEntity>m_20704_(EntityForHeadLessEntity::new, MobCategory.MISC)
                    .setCustomClientFactory(EntityForHeadLessEntity::new)
                    .m_20699_(0.5F, 0.5F)
                    .m_20712_("entity_for_head_less_entity"));

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // get() needs the type to be registered already, which the deferred register has done by
        // the time attribute creation fires.
        event.put(ENTITY_FOR_HEAD_LESS_ENTITY.get(), EntityForHeadLessEntity.createAttributes().m_22265_());
    }
}
