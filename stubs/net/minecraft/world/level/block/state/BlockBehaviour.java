// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) { return InteractionResult.PASS; }

    public record SoundType(SoundEvent getPlaceSound) {
        public static final SoundType STONE = new SoundType(SoundEvents.STONE_PLACE);
    }

    public static class Properties {
        SoundType soundType = SoundType.STONE;

        public static Properties of() { return new Properties(); }

        /**
         * Returns the source block's own Properties object, while Minecraft returns a new copy.
         */
        public static Properties ofFullCopy(BlockBehaviour block) { return block.properties; }

        /**
         * Ignored here, while Minecraft records the map colour.
         */
        public Properties mapColor(MapColor mapColor) { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
    }
}
