// Stand-in for the game's launcher, not the game: it loads the mods, runs a singleplayer world on
// an integrated server, and takes console lines in place of the keyboard and the screen.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Main {
    /** The mods' main classes; one that is not on the class path is not loaded. */
    private static final String[] MODS = {"com.melbelor.b3mreload.B3MReload", "sereneseasons.core.SereneSeasons"};
    /** The classes marked @EventBusSubscriber, which the game finds by scanning the mods. */
    private static final String[] SUBSCRIBERS = {"com.melbelor.b3mreload.HudOverlay", "com.melbelor.b3mreload.F3Overlay"};

    private final MinecraftServer server;
    private final CommandSourceStack player;
    private final List<String> printed = new ArrayList<>();

    /**
     * Options: --gameDir DIR (default run) and --permission N, the player's permission level
     * (default 4). Lines: /command, tick N, hud, f3, quit.
     */
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        Path gameDir = Path.of(option(options, "--gameDir", "run"));
        loadMods(gameDir);
        Main game = new Main(gameDir, Integer.parseInt(option(options, "--permission", "4")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            game.run(line).forEach(System.out::println);
        }
        game.quit();
    }

    private static String option(List<String> options, String name, String otherwise) {
        int at = options.indexOf(name);
        return at >= 0 ? options.get(at + 1) : otherwise;
    }

    /**
     * Done once per run of the game: constructs each mod with its bus and container, registers the
     * client's event subscribers, then runs each mod's common setup.
     */
    @SuppressWarnings("unchecked")
    public static void loadMods(Path gameDir) throws Exception {
        List<IEventBus> modBuses = new ArrayList<>();
        for (String name : MODS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            String modId = type.getAnnotation(Mod.class).value();
            try (InputStream lang = type.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
                if (lang != null) {
                    Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
                }
            }
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(modId, gameDir.resolve("config"));
            // Each constructor parameter is handed by its type.
            Constructor<?> constructor = type.getConstructors()[0];
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                    .map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : Dist.CLIENT)
                    .toArray());
            modBuses.add(modBus);
        }
        for (String name : SUBSCRIBERS) {
            Class<?> type = Class.forName(name);
            if (Arrays.asList(type.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        modBuses.forEach(modBus -> modBus.post(new FMLCommonSetupEvent()));
    }

    /** Starts the integrated server on gameDir/saves/world and shows its overworld. */
    public Main(Path gameDir, int permission) throws IOException {
        server = new MinecraftServer(gameDir.resolve("saves/world"));
        ServerLifecycleHooks.setCurrentServer(server);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        server.getAllLevels().forEach(level -> NeoForge.EVENT_BUS.post(new LevelEvent.Load(level)));
        player = new CommandSourceStack(server.overworld(), permission, printed::add);
        Minecraft.getInstance().level = server.overworld();
        Minecraft.getInstance().player = player;
    }

    /** Takes one console line and returns what it prints. */
    public List<String> run(String line) {
        printed.clear();
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            server.getCommands().performPrefixedCommand(player, line);
        } else if (words[0].equals("tick") && words.length == 2) {
            for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                for (ServerLevel level : server.getAllLevels()) {
                    level.setDayTime(level.getDayTime() + 1);
                    NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
                }
            }
        } else if (line.equals("hud")) {
            GuiGraphics graphics = new GuiGraphics();
            NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
            printed.addAll(graphics.drawn);
        } else if (line.equals("f3")) {
            List<String> left = new ArrayList<>(List.of("Minecraft 1.21.1", "Seed: [" + server.getSeed() + "]"));
            NeoForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.DebugText(left));
            printed.addAll(left);
        } else {
            printed.add("Unknown line: " + line + " (/command, tick N, hud, f3, quit)");
        }
        return new ArrayList<>(printed);
    }

    /** Unloads the levels and saves the world. */
    public void quit() throws IOException {
        server.getAllLevels().forEach(level -> NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level)));
        server.save();
        ServerLifecycleHooks.setCurrentServer(null);
        Minecraft.getInstance().level = null;
        Minecraft.getInstance().player = null;
    }
}
