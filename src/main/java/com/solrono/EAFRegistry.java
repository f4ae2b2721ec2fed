/*
 * Declares the mod's deferred registers and every entry in them: a persistent, network-synced
 * integer energy component, the furnace and energised stone blocks, their block items, the
 * lighter, the furnace block entity type and its menu type. Entries are lazy holders that resolve
 * only after register has attached the registers to the mod bus and registration has run, so get()
 * may be called only after that point.
 */
package com.solrono;

import com.solrono.block.SolroNoBlock;
import com.solrono.block.SolroNoBlockEntity;
import com.solrono.block.EnergisedStoneBlock;
import com.solrono.item.EnergisedStoneBlockItem;
import com.solrono.item.LighterItem;
import com.solrono.menu.SolroNoMenu;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class EAFRegistry {
    // ---------- Deferred registers ----------
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(SolroNo.MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(SolroNo.MODID);
    /**
     * Plain DeferredRegisters over vanilla registries, for types that have no specialised register
     * helper.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, SolroNo.MODID);
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(BuiltInRegistries.MENU, SolroNo.MODID);
    /**
     * The energy component is saved with the stack through the INT codec and sent to clients
     * through the INT stream codec; FuelEnergy reads a missing value as full charge.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, SolroNo.MODID);

    // ---------- Data Components ----------
    /** Persistent fuel energy (ints). */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ENERGY =
            DATA_COMPONENTS.register("energy", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.INT)
                    .build());

    // ---------- Blocks ----------
    public static final DeferredBlock<SolroNoBlock> EA_FURNACE_BLOCK = BLOCKS.registerBlock(
            "electric_arc_furnace",
            SolroNoBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.BLAST_FURNACE)
                    .mapColor(MapColor.COLOR_GRAY)
                    .requiresCorrectToolForDrops()
    );
    /**
     * Copies smooth stone's properties, so the energised block behaves like the smooth stone that
     * torch charging in EAFEvents converts into it.
     */
    public static final DeferredBlock<EnergisedStoneBlock> ENERGISED_STONE_BLOCK = BLOCKS.registerBlock(
            "energised_stone",
            EnergisedStoneBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SMOOTH_STONE)
                    .requiresCorrectToolForDrops()
    );

    // ---------- Items ----------
    // Placed in creative from SolroNo#addCreative.
    public static final DeferredItem<BlockItem> EA_FURNACE_ITEM = ITEMS.registerItem(
            "electric_arc_furnace",
            props -> new BlockItem(EA_FURNACE_BLOCK.get(), props),
            new Item.Properties()
    );
    /**
     * The factory fetches the block inside the lambda, which runs during item registration after
     * blocks exist; fetching it at class load would fail.
     */
    public static final DeferredItem<EnergisedStoneBlockItem> ENERGISED_STONE_ITEM = ITEMS.registerItem(
            "energised_stone",
            props -> new EnergisedStoneBlockItem(ENERGISED_STONE_BLOCK.get(), props),
            new Item.Properties()
    );
    /**
     * Single-stack lighter, the tool EAFEvents uses to polish stone blocks.
     */
    public static final DeferredItem<LighterItem> LIGHTER = ITEMS.registerItem(
            "lighter",
            LighterItem::new,
            new Item.Properties().stacksTo(1)
    );

    // ---------- Block Entities ----------
    public static final Supplier<BlockEntityType<SolroNoBlockEntity>> EA_FURNACE_BE =
            BLOCK_ENTITIES.register("electric_arc_furnace",
                    () -> BlockEntityType.Builder.of(SolroNoBlockEntity::new, EA_FURNACE_BLOCK.get()).build(null));

    // ---------- Menus ----------
    public static final Supplier<MenuType<SolroNoMenu>> EA_FURNACE_MENU =
            MENUS.register("electric_arc_furnace", () -> new MenuType<>(SolroNoMenu::new, FeatureFlags.DEFAULT_FLAGS));

    private EAFRegistry() {
    }

    /**
     * Must be called during mod construction, before the registry events fire, so that each
     * register can attach its listener to the bus.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        MENUS.register(modBus);
        DATA_COMPONENTS.register(modBus);
    }
}
