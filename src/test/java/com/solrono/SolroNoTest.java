/*
 * Drives the mod through the stub game. play turns a script into input lines, runs the stub's main
 * entry on them, and captures everything it prints; the parameterised test then checks that each
 * expected fragment appears in that output. The other tests build a Minecraft directly. They tick
 * a furnace until its fuel drains, check the Alt state before and after a logout, and render the
 * furnace screen to check pixel colours, item bars and tooltips. The mod is loaded once and its
 * tabs are kept in static state, so every case runs against the same loaded mod.
 */
package com.solrono;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Click counts are kept per block, so each case has its own blocks. */
class SolroNoTest {
    /** Types the commands (";" between them, "xN" repeats one) into the start and returns what it prints. */
    static String play(String script) throws IOException {
        StringBuilder input = new StringBuilder();
        for (String command : script.split(";")) {
            // The split happens only on a final " x" followed by digits, so "use 0 64 0 x14" gives
            // the line "use 0 64 0" 14 times, while a command with no count is written once.
            String[] repeat = command.trim().split(" x(?=\\d+$)");
            // Each command becomes one line, because the stub game reads one command per line.
            input.append((repeat[0] + "\n").repeat(repeat.length > 1 ? Integer.parseInt(repeat[1]) : 1));
        }
        // The real standard output is kept so that it can be put back once the game has finished.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The game reads these lines until the stream ends and then logs out, so the logout
        // message is part of every output.
        System.setIn(new ByteArrayInputStream(input.toString().getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(new String[0]);
        // Putting the stream back means the test's own later output is not captured with the
        // game's.
        System.setOut(out);
        return printed.toString();
    }

    /**
     * Each row holds a case name, a script and the expected fragments, separated by "|". Fragments
     * are joined by " && ", and "\\n" stands for a line break. Each case uses its own block
     * positions.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
        load, creative tabs | setblock 0 60 0 solrono:energised_stone; look 0 60 0; setblock 1 60 0 solrono:electric_arc_furnace; use 1 60 0; tab functional_blocks; tab tools_and_utilities; tab redstone_blocks; tab building_blocks | solrono:energised_stone\\nCONSUME\\n1 solrono:electric_arc_furnace\\n1 solrono:lighter\\n1 solrono:energised_stone {solrono:energy=256}\\n1 solrono:energised_stone\\nlogged
        torch; gaps of 40 and 41 ticks; last torch | setblock 0 64 0 smooth_stone; setblock 1 64 0 smooth_stone; hold main redstone_torch 2; alt down; use 0 64 0 x14; use 1 64 0 x14; tick 40; use 0 64 0; look 0 64 0; inv; tick; use 1 64 0 x15; inv; alt up | 15/15 && energised_stone\\nhands: 1 minecraft:redstone_torch; empty\\ninventory: [1 minecraft:redstone_torch, 1 minecraft:stick] && Charging 1/15 && stick; empty\\ninventory: [1 minecraft:stick, 1 minecraft:stick]
        creative | creative on; setblock 3 64 0 smooth_stone; hold main redstone_torch; hold off cobblestone; alt down; use 3 64 0 x15; inv; hold main cobblestone; use; inv; alt up | Energised!\\nhands: 1 minecraft:redstone_torch; 1 && [1 minecraft:cobblestone, 1 minecraft:stone]
        lighter; no polished form | setblock 4 64 0 stone; setblock 5 64 0 tuff; setblock 6 64 0 cobblestone; hold main solrono:lighter; alt down; use 6 64 0 x10; setblock 6 64 0 stone; use 6 64 0; use 4 64 0 x10; use 5 64 0 x10; look 4 64 0; look 5 64 0; alt up | polish this\\nSUCCESS && 6 64 0, volume 0.40, pitch 1.05 && Polished!\\nminecraft:smooth_stone\\nminecraft:polished_tuff
        cobblestone block; no Alt | setblock 7 64 0 cobblestone; hold main cobblestone 2; use 7 64 0; alt down; alt up; use 7 64 0; alt down; use 7 64 0; look 7 64 0; inv; alt up | PASS\\nPASS\\nSUCCESS && minecraft:stone\\nhands: 1 minecraft:cobblestone; empty
        two cobblestones | hold main cobblestone; hold off cobblestone 2; alt down; use; inv; alt up | Stone formed\\nhands: 1 minecraft:stone; 1 minecraft:cobblestone\\ninventory: [1 minecraft:stone]
        furnace; save and load | setblock 0 70 0 solrono:electric_arc_furnace; use 0 70 0; slot 0 cobblestone 3; slot 1 redstone_block; tick 30; look 0 70 0; reload; use 0 70 0; menu; tick 90; menu; look 0 70 0 | lit=true]\\nCONSUME\\nslot 0: 2 minecraft:cobblestone\\nslot 1: 1 minecraft:redstone_block {solrono:energy=511, minecraft:max_stack_size=1 && data 0: 2\\n && slot 2: 3 minecraft:stone && data 2: 509\\ndata 3: 512\\nsolrono:electric_arc_furnace[lit=false]
        smelting first; no energy, room or recipe; decay | setblock 1 70 0 solrono:electric_arc_furnace; use 1 70 0; slot 0 raw_iron 2; tick; look 1 70 0; slot 1 redstone_block; tick 10; look 1 70 0; shift 0; tick; menu; slot 2 iron_ingot 64; slot 0 raw_iron; tick; look 1 70 0; slot 2 stone; tick; look 1 70 0; shift 2; slot 0 stick; tick; look 1 70 0 | CONSUME\\nsolrono:electric_arc_furnace[lit=false]\\nsolrono:electric_arc_furnace[lit=true] && data 0: 8\\ndata 1: 28 && lit=false]\\nsolrono:electric_arc_furnace[lit=false]\\nsolrono:electric_arc_furnace[lit=false]\\nlogged
        shift-click | hold main redstone_block 2; setblock 2 70 0 solrono:electric_arc_furnace; use 2 70 0; shift 30; hold main cobblestone 2; shift 30; tick 28; shift 2; tick; menu; inv | slot 0: 1 minecraft:cobblestone\\nslot 1: 1 minecraft:redstone_block {solrono:energy=511 && slot 2: empty && inventory: [1 minecraft:stone]
        """)
    void playsThroughTheStart(String job, String script, String shown) throws IOException {
        String out = play(script);
        // Fragments are only checked for containment, not for their order. The whole output is the
        // failure message, so a failing case shows everything the game printed.
        for (String part : shown.split(" && ")) assertTrue(out.contains(part.replace("\\n", "\n")), out);
    }

    @Test
    void logoutClearsAlt() {
        Minecraft game = new Minecraft();
        game.altDown = true;
        // In this test a tick is what makes AltState see the altDown flag as held.
        game.tick();
        assertTrue(AltState.isHeld(game.player));
        game.logout();
        assertFalse(AltState.isHeld(game.player));
        // Releasing Alt and ticking again leaves Alt up for the tests that follow.
        game.altDown = false;
        game.tick();
    }

    /** An open furnace at 0 80 0 with two cobblestones. */
    private static Minecraft furnace(ItemStack fuel) {
        Minecraft game = new Minecraft();
        game.level.setBlockAndUpdate(new BlockPos(0, 80, 0), EAFRegistry.EA_FURNACE_BLOCK.get().defaultBlockState());
        // Using the block opens its menu, so player.containerMenu is the furnace menu that the
        // next two lines fill.
        game.use(new BlockPos(0, 80, 0));
        game.player.containerMenu.getSlot(0).set(new ItemStack(Items.COBBLESTONE, 2));
        game.player.containerMenu.getSlot(1).set(fuel);
        return game;
    }

    @Test
    void aDrainedFuelBecomesStoneOrSmoothStone() {
        for (ItemStack fuel : List.of(new ItemStack(Items.REDSTONE_BLOCK), FuelEnergy.createFullEnergisedStone())) {
            FuelEnergy.setEnergy(fuel, 1);
            Minecraft game = furnace(fuel);
            for (int i = 0; i < 60; i++) game.tick();
            // With only 1 energy left, one of the two cobblestones is still smelted within 60
            // ticks. The empty fuel then turns into stone if it was a redstone block, or into
            // smooth stone if it was energised stone.
            assertEquals(1, game.menu.getSlot(0).getItem().getCount());
            assertTrue(game.menu.getSlot(1).getItem().is(fuel.is(Items.REDSTONE_BLOCK) ? Items.STONE : Items.SMOOTH_STONE));
        }
    }

    @Test
    void furnaceScreenAndItemBars() {
        ItemStack fuel = new ItemStack(Items.REDSTONE_BLOCK), stone = FuelEnergy.createFullEnergisedStone();
        Minecraft game = furnace(fuel);
        FuelEnergy.setEnergy(stone, 64);
        // The stone goes into hotbar slot 0 so that its item bar and tooltip can be checked later.
        game.player.getInventory().setItem(0, stone);
        for (int i = 0; i < 14; i++) game.tick();
        // GUI at 40, 27; bar inside 64, 15 to 192, 23; arrow from 119, 61; item bars from 98, 93 (fuel) and 50, 182 (hotbar).
        GuiGraphics graphics = game.renderScreen(100, 20);
        // The mouse at 100, 20 lies inside the energy bar, so the tooltip shows the fuel's energy.
        assertEquals(List.of("Energy: 512 / 512"), graphics.tooltip);
        assertEquals(0xFF18E0FF, graphics.image.getRGB(191, 22));
        // The arrow is white up to x 131 but not at x 132, so 13 pixels from x 119 are drawn at
        // this point.
        assertEquals(0xFFFFFFFF, graphics.image.getRGB(131, 65));
        assertNotEquals(0xFFFFFFFF, graphics.image.getRGB(132, 65));
        FuelEnergy.setEnergy(fuel, 100);
        game.tick();
        // At 100 of 512 the bar is drawn in a different colour, checked at x 88.
        assertEquals(0xFFE5392E, game.renderScreen(0, 0).image.getRGB(88, 22));
        FuelEnergy.setEnergy(fuel, 384);
        game.tick();
        graphics = game.renderScreen(56, 177);
        // At 384 of 512 the fuel's item bar is coloured from x 98 to x 107, which is 10 of its 13
        // pixels; x 108 stays black.
        assertEquals(0xFF000000, graphics.image.getRGB(108, 93));
        assertNotEquals(0xFF000000, graphics.image.getRGB(107, 93));
        // The hotbar stone, at 64 energy, has only pixels 50 to 52 coloured.
        assertEquals(0xFF18E0FF, graphics.image.getRGB(52, 182));
        assertEquals(0xFF000000, graphics.image.getRGB(53, 182));
        // The mouse at 56, 177 lies over hotbar slot 0, so the tooltip is the stone's.
        assertEquals(List.of("Energised Stone", "Stores energy"), graphics.tooltip);
        FuelEnergy.setEnergy(fuel, 0);
        game.tick();
        // At 0 energy, a "Depleted" line follows the energy line.
        assertEquals(List.of("Energy: 0 / 512", "Depleted"), game.renderScreen(100, 20).tooltip);
    }
}
