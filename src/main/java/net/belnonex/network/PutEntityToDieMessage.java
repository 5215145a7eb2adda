/*
 * Carries a key press from client to server and acts on it there. buffer writes type then
 * pressedms as two ints, the buffer constructor reads them back in that order, and handler defers
 * pressAction to the server's work queue. Only type 0 does anything, and it runs
 * PutEntityToDie.execute for the sending player.
 */
package net.belnonex.network;

import java.util.function.Supplier;

import net.belnonex.network.messages.PutEntityToDie;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Key press sent from the client. type 0 is the execution key.
 */
public class PutEntityToDieMessage {
    private final int type, pressedms;

    public PutEntityToDieMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    public PutEntityToDieMessage(FriendlyByteBuf buffer) {
        // The reads must follow buffer's write order, or type and pressedms swap.
        this(buffer.readInt(), buffer.readInt());
    }

    public static void buffer(PutEntityToDieMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(PutEntityToDieMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    public static void pressAction(Player entity, int type, int pressedms) {
        // Any type other than 0 is ignored, and pressedms is never read here.
        if (type == 0) {
            PutEntityToDie.execute(entity.f_19853_, entity);
        }
    }
}
