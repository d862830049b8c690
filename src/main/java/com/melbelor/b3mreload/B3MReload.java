/*
 * Bootstraps the mod: NeoForge builds it with the mod event bus and container, and the constructor
 * registers the common config, a setup listener and the game-bus handlers. Common setup then turns
 * on the Serene Seasons integration.
 */
package com.melbelor.b3mreload;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(B3MReload.MODID)
public class B3MReload {
    public static final String MODID = "b3mreload";
    public static final Logger LOGGER = LogUtils.getLogger();

    public B3MReload(IEventBus modEventBus, ModContainer modContainer) {
        // Common setup runs later in loading, so SereneSeasonIntegration.isLoaded stays false
        // until then.
        modEventBus.addListener(this::commonSetup);

        // Register config
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Register event handlers
        NeoForge.EVENT_BUS.register(new TimeManager());
        NeoForge.EVENT_BUS.register(new CommandRegistry());

        LOGGER.info("B3MReload initialized!");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("B3MReload common setup complete!");

        // Initialize Serene Seasons integration
        SereneSeasonIntegration.init();
    }
}
