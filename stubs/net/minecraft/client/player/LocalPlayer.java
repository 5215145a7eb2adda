// Stand-in for Minecraft's LocalPlayer: the client's own player, sharing the id of the server-side player it
// stands for.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
        this.id = serverPlayer.m_19879_();
        m_146884_(serverPlayer.m_20182_());
    }
}
