// Stand-in for Minecraft's Scoreboard: the teams by name.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

/**
 * Reuses a taken team name, whereas Minecraft throws instead.
 */
public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public PlayerTeam addPlayerTeam(String name) {
        return teams.computeIfAbsent(name, PlayerTeam::new);
    }

    public PlayerTeam getPlayerTeam(String name) {
        return teams.get(name);
    }
}
