// Minecraft stand-in: the game's start.
package net.minecraft.client.main;

import java.io.*;
import net.minecraft.client.*;

public class Main {
    public static void main(String[] args) throws IOException {
        new Minecraft().play(System.in);
    }
}
