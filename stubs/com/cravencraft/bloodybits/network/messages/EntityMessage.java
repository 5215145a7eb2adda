// Stand-in for Bloody Bits' EntityMessage: tells the client which entity a piece of blood came from.
package com.cravencraft.bloodybits.network.messages;

import java.util.function.Supplier;

import com.cravencraft.bloodybits.entity.custom.BloodSprayEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class EntityMessage {
    private final int entityId, ownerId;

    public EntityMessage(int entityId, int ownerId) {
        this.entityId = entityId;
        this.ownerId = ownerId;
    }

    public EntityMessage(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readInt());
    }

    public static void encode(EntityMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.entityId);
        buffer.writeInt(message.ownerId);
    }

    public static void handle(EntityMessage message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91073_ != null && Minecraft.m_91087_().f_91073_.m_6815_(message.entityId) instanceof BloodSprayEntity blood) {
                blood.owner = Minecraft.m_91087_().f_91073_.m_6815_(message.ownerId);
            }
        });
    }
}
