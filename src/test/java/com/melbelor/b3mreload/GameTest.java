package com.melbelor.b3mreload;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.io.TempDir;

/** A game on a fresh folder; each test class runs in a JVM of its own, as one run of the game. */
abstract class GameTest {
    @TempDir
    static Path dir;
    static Main game;

    static void start(int permission) throws Exception {
        Main.loadMods(dir);
        game = new Main(dir, permission);
    }
}
