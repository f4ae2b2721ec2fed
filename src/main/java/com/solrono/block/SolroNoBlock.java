/*
 * A furnace-style block whose block entity is a SolroNoBlockEntity. The entity's serverTick runs
 * only on the server side. Using the block opens the menu of the block entity at that position,
 * but only when that entity is one of this mod's furnaces; any other entity there opens nothing.
 */
package com.solrono.block;

import com.mojang.serialization.MapCodec;
import com.solrono.EAFRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The electric arc furnace block; LIT and opening on use come from the vanilla furnace.
 */
public class SolroNoBlock extends AbstractFurnaceBlock {
    public static final MapCodec<SolroNoBlock> CODEC = simpleCodec(SolroNoBlock::new);

    public SolroNoBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends AbstractFurnaceBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SolroNoBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker. createTickerHelper gives a ticker only when the requested type is
        // the registered furnace entity type, and null for any other type.
        return level.isClientSide ? null : createTickerHelper(type, EAFRegistry.EA_FURNACE_BE.get(), SolroNoBlockEntity::serverTick);
    }

    @Override
    protected void openContainer(Level level, BlockPos pos, Player player) {
        if (level.getBlockEntity(pos) instanceof SolroNoBlockEntity furnace) {
            player.openMenu(furnace);
        }
    }
}
