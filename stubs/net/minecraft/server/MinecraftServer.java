// Stand-in for Minecraft's integrated server: one world of three levels, whose seed and day times
// are kept in the world folder's level.dat, and its commands.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    private final Properties levelData = new Properties();
    private final List<ServerLevel> levels;
    private final Commands commands = new Commands();

    /** Opens the world in worldDir, or makes a new one with a random seed. */
    public MinecraftServer(Path worldDir) throws IOException {
        this.worldDir = worldDir;
        Path file = worldDir.resolve("level.dat");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                levelData.load(reader);
            }
        }
        levelData.putIfAbsent("seed", String.valueOf(new Random().nextLong()));
        levels = List.of(Level.OVERWORLD, "minecraft:the_nether", "minecraft:the_end").stream()
                .map(dimension -> new ServerLevel(this, dimension, Long.parseLong(levelData.getProperty(dimension, "0"))))
                .toList();
    }

    public void save() throws IOException {
        levels.forEach(level -> levelData.setProperty(level.dimension(), String.valueOf(level.getDayTime())));
        Files.createDirectories(worldDir);
        try (Writer writer = Files.newBufferedWriter(worldDir.resolve("level.dat"))) {
            levelData.store(writer, "Level data");
        }
    }

    public String getSeed() {
        return levelData.getProperty("seed");
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels;
    }

    public ServerLevel overworld() {
        return levels.get(0);
    }

    public Path getWorldPath(LevelResource resource) {
        return worldDir.resolve(resource.id()).normalize();
    }

    public Commands getCommands() {
        return commands;
    }

    /** The server's own source, at the top permission level, replying to the server log. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(overworld(), 4, LogUtils.getLogger()::info);
    }
}
