/*
 * Mod entry point: the constructor wires the registries, creative-tab contents and the Alt payload
 * registration onto the mod event bus.
 */
package com.solrono;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Main mod entry point for EAF Furnace (NeoForge).
 */
@Mod(SolroNo.MODID)
public class SolroNo {
    public static final String MODID = "solrono";

    /**
     * NeoForge builds this once at load and passes the mod bus; the deferred registers must be
     * attached here to catch the registry events.
     */
    public SolroNo(IEventBus modBus, ModContainer modContainer) {
        EAFRegistry.register(modBus);
        modBus.addListener(this::addCreative);
        modBus.addListener(AltNetworking::register);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(EAFRegistry.EA_FURNACE_ITEM);
        }
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(EAFRegistry.LIGHTER);
        }
        if (event.getTabKey() == CreativeModeTabs.REDSTONE_BLOCKS) {
            // The redstone tab gets a stack carrying an explicit full ENERGY value, while the
            // building tab gets the plain item, which FuelEnergy also reads as full.
            event.accept(FuelEnergy.createFullEnergisedStone());
        }
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(EAFRegistry.ENERGISED_STONE_ITEM);
        }
    }
}
