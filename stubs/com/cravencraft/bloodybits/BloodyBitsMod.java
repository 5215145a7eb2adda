// Stand-in for the Bloody Bits mod's start-up: its entity types and sounds, its network message and its
// damage handler.
package com.cravencraft.bloodybits;

import com.cravencraft.bloodybits.events.BloodyBitsEvents;
import com.cravencraft.bloodybits.network.BloodyBitsPacketHandler;
import com.cravencraft.bloodybits.network.messages.EntityMessage;
import com.cravencraft.bloodybits.registries.EntityRegistry;
import com.cravencraft.bloodybits.sounds.BloodyBitsSounds;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public class BloodyBitsMod {
    public static final String MODID = "bloodybits";

    public static void init(IEventBus modBus) {
        EntityRegistry.ENTITY_TYPES.register(modBus);
        BloodyBitsSounds.SOUNDS.register(modBus);
        BloodyBitsPacketHandler.INSTANCE.registerMessage(0, EntityMessage.class, EntityMessage::encode, EntityMessage::new, EntityMessage::handle);
        MinecraftForge.EVENT_BUS.register(BloodyBitsEvents.class);
    }
}
