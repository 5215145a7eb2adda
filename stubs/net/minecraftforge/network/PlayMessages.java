// Stand-in for Forge's PlayMessages.SpawnEntity: the message that spawns an entity on the client.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
    public record SpawnEntity(Entity entity) implements Packet<Object> {
    }
}
