// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    /**
     * Only logs here; Minecraft sends packets to nearby players.
     */
    public int sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        log.add(String.format("[particles] %d %s at %.2f %.2f %.2f", count, type, x, y, z));
        return count;
    }
}
