// Stand-in for Minecraft's CommandSourceStack: who runs a command.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity entity, boolean silent, int permission) {
    public CommandSourceStack m_81324_() { return new CommandSourceStack(entity, true, permission); }
    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(entity, silent, level); }
}
