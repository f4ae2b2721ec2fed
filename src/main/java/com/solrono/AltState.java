package com.solrono;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Server-side record of which players currently hold the Alt key, as
 * reported by the client. Consulted when block-clicks arrive.
 */
public final class AltState {
    /**
     * Holds only players currently reported as holding Alt. An absent key means not held.
     */
    private static final Map<UUID, Boolean> HELD = new ConcurrentHashMap<>();

    private AltState() {
    }

    public static void set(UUID playerId, boolean held) {
        // Releasing removes the key rather than storing false, so entries exist only while Alt is
        // down.
        if (held) {
            HELD.put(playerId, Boolean.TRUE);
        } else {
            HELD.remove(playerId);
        }
    }

    public static boolean isHeld(Player player) {
        return HELD.getOrDefault(player.getUUID(), Boolean.FALSE);
    }

    /**
     * Called on logout so a disconnect while Alt is held does not leave a stale entry.
     */
    public static void clear(UUID playerId) {
        HELD.remove(playerId);
    }
}
