// Stand-in for Epic Fight's LivingEntityPatch: a humanoid's armature, animator and held weapons.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    private final Animator animator = new ClientAnimator(this);

    public LivingEntityPatch(T original) {
        super(original);
    }

    public Animator getAnimator() { return animator; }
    public Armature getArmature() { return Armatures.BIPED; }

    public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
        return new CapabilityItem(CapabilityItem.WEAPONS.getOrDefault(original.m_21120_(hand).m_41720_(), CapabilityItem.WeaponCategories.FIST));
    }

    /**
     * This only plays the animation on this animator, whereas Epic Fight's also sends it to the
     * other side.
     */
    public void playAnimationSynchronized(StaticAnimation animation, float convertTime) {
        animator.playAnimation(animation, convertTime);
    }
}
