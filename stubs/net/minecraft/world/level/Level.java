// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("dimension", "overworld");
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
    };
    public final boolean isClientSide = false;
    public final List<String> log = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private long gameTime;

    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public long getGameTime() { return gameTime; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public HolderLookup.Provider registryAccess() { return REGISTRIES; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    /**
     * Ignores flags, and only furnace blocks get a block entity, unlike Minecraft, where any
     * entity block gets one and flags drive updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!getBlockState(pos).is(state.getBlock())) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof AbstractFurnaceBlock furnace) {
                blockEntities.put(pos, furnace.newBlockEntity(pos, state));
                blockEntities.get(pos).setLevel(this);
            }
        }
        blocks.put(pos, state);
        return true;
    }

    /**
     * Only logs; Minecraft plays or broadcasts the sound.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add(String.format("[sound] %s at %s, volume %.2f, pitch %.2f", sound.location(), pos, volume, pitch));
    }

    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            tick(blockEntity, state, ((AbstractFurnaceBlock) state.getBlock()).getTicker(this, state, blockEntity.getType()));
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T blockEntity, BlockState state, BlockEntityTicker<?> ticker) {
        if (ticker != null) ((BlockEntityTicker<T>) ticker).tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }

    /**
     * Not in Minecraft; rebuilds each block entity from its saved data.
     */
    public void reload() {
        blockEntities.replaceAll((pos, old) -> {
            BlockEntity loaded = old.getType().create(pos, getBlockState(pos));
            loaded.setLevel(this);
            loaded.loadWithComponents(old.saveWithoutMetadata(REGISTRIES), REGISTRIES);
            return loaded;
        });
    }
}
