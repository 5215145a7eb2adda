// Stand-in for the Epic Fight mod's start-up and game hooks: its sounds, a patch for every player and zombie
// (the humanoids it animates), the death animation when a patched entity dies, the animations other mods
// register, and on the client its signs and its humanoid renderer, which draws a patched humanoid in place
// of the vanilla renderer.
package yesman.epicfight.main;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.client.gui.EntityIndicator;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class EpicFightMod {
    public static Map<EntityType<?>, PatchedLivingEntityRenderer<?, ?, ?, ?>> patchedRenderers = Map.of();

    public static void init(IEventBus modBus) {
        DeferredRegister<SoundEvent> sounds = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "epicfight");
        for (String name : List.of("entity.hit.blade", "entity.hit.blade_rush_last")) {
            sounds.register(name, () -> new SoundEvent(new ResourceLocation("epicfight", name)));
        }
        sounds.register(modBus);
        MinecraftForge.EVENT_BUS.register(EpicFightMod.class);
    }

    public static void registerAnimations(List<IEventBus> modBuses) {
        AnimationRegistryEvent event = new AnimationRegistryEvent();
        modBuses.forEach(bus -> bus.post(event));
        event.getRegistryMap().values().forEach(Runnable::run);
    }

    public static void clientSetup() {
        EntityIndicator.init();
        patchedRenderers = Map.of(EntityType.ZOMBIE, new PHumanoidRenderer<>(Meshes.BIPED), EntityType.PLAYER, new PHumanoidRenderer<>(Meshes.BIPED));
    }

    @SubscribeEvent
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void attachPatch(AttachCapabilitiesEvent<?> event) {
        // Any other player, including a server-side one, gets a plain LivingEntityPatch in this
        // stub, whereas Epic Fight gives server and remote players their own player patch types.
        if (event.getObject() instanceof LocalPlayer player) event.addCapability(EpicFightCapabilities.CAPABILITY_ENTITY, new LocalPlayerPatch(player));
        else if (event.getObject() instanceof Player || event.getObject() instanceof Zombie) {
            event.addCapability(EpicFightCapabilities.CAPABILITY_ENTITY, new LivingEntityPatch((LivingEntity) event.getObject()));
        }
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
        if (patch != null && patch.getAnimator() instanceof ClientAnimator animator) animator.playDeathAnimation();
    }

    @SubscribeEvent
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.entity, LivingEntityPatch.class);
        LocalPlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(Minecraft.m_91087_().f_91074_, LocalPlayerPatch.class);
        for (EntityIndicator indicator : EntityIndicator.ENTITY_INDICATOR_RENDERERS) {
            if (indicator.shouldDraw(event.entity, patch, playerpatch)) {
                MultiBufferSource.BufferSource.drawing(event.buffers, indicator);
                indicator.drawIndicator(event.entity, patch, playerpatch, event.poseStack, event.buffers, event.partialTick);
            }
        }
        PatchedLivingEntityRenderer renderer = patch == null ? null : patchedRenderers.get(event.entity.m_6095_());
        if (renderer != null) {
            renderer.render(event.entity, patch, event.renderer, event.buffers, event.poseStack, event.packedLight, event.partialTick);
            event.setCanceled(true);
        }
    }
}
