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
            String[] repeat = command.trim().split(" x(?=\\d+$)");
            input.append((repeat[0] + "\n").repeat(repeat.length > 1 ? Integer.parseInt(repeat[1]) : 1));
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.toString().getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(new String[0]);
        System.setOut(out);
        return printed.toString();
    }

    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
        load, creative tabs | setblock 0 60 0 solrono:energised_stone; look 0 60 0; setblock 1 60 0 solrono:electric_arc_furnace; use 1 60 0; tab functional_blocks; tab tools_and_utilities; tab redstone_blocks; tab building_blocks | solrono:energised_stone\\nCONSUME\\n1 solrono:electric_arc_furnace\\n1 solrono:lighter\\n1 solrono:energised_stone {solrono:energy=256}\\n1 solrono:energised_stone\\nlogged
        """)
    void playsThroughTheStart(String job, String script, String shown) throws IOException {
        String out = play(script);
        for (String part : shown.split(" && ")) assertTrue(out.contains(part.replace("\\n", "\n")), out);
    }
}
