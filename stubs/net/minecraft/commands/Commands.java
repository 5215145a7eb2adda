// Stand-in for Minecraft's command dispatcher: only "team join NAME" (joins the source entity to an existing team)
// has meaning; any other command fails quietly, as an unknown one does in the game.
package net.minecraft.commands;

import net.minecraft.world.scores.PlayerTeam;

public class Commands {
    public int m_230957_(CommandSourceStack source, String command) {
        String[] words = (command.startsWith("/") ? command.substring(1) : command).split(" ");
        if (words.length != 3 || !words[0].equals("team") || !words[1].equals("join") || source.entity() == null) return 0;
        PlayerTeam team = source.entity().m_20194_().m_129896_().getPlayerTeam(words[2]);
        if (team == null) return 0;
        source.entity().team = team;
        return 1;
    }
}
