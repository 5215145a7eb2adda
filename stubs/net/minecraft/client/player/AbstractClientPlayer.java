// Stand-in for Minecraft's AbstractClientPlayer: a player as the client draws it, with its skin's model.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level) {
        super(level);
    }

    public String m_108564_() { return "default"; }
}
