// Stand-in for Forge's SimpleChannel, within one process: a message is encoded, decoded and handled at once;
// sent to the server, the handler's context names the client's server-side player as the sender. Deliveries are logged.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    public final List<String> delivered = new ArrayList<>();

    /**
     * Handlers are keyed by message class and index is ignored, though Forge writes it as the
     * discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().f_91074_.serverPlayer);
    }

    /**
     * The target is ignored: the message goes straight to its handler with a null sender.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> type = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        type.encoder.accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        delivered.add(message.getClass().getSimpleName() + (sender == null ? " to the client" : " from " + sender));
        type.handler.accept(type.decoder.apply(buffer), () -> context);
    }

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
}
