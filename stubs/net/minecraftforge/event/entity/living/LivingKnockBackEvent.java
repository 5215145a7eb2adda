// Stand-in for Forge's LivingKnockBackEvent: cancel it and the entity is not knocked back.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingKnockBackEvent extends LivingEvent {
    public LivingKnockBackEvent(LivingEntity target) {
        super(target);
    }

    @Override
    public boolean isCancelable() { return true; }
}
