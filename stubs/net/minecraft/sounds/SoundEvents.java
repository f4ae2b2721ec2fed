// Minecraft stand-in.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent RESPAWN_ANCHOR_CHARGE = new SoundEvent("minecraft:block.respawn_anchor.charge"),
            BEACON_ACTIVATE = new SoundEvent("minecraft:block.beacon.activate"), FIRECHARGE_USE = new SoundEvent("minecraft:item.firecharge.use"),
            FIRE_EXTINGUISH = new SoundEvent("minecraft:block.fire.extinguish"), STONE_PLACE = new SoundEvent("minecraft:block.stone.place");
}
