/*
 * Adds a mod section to the left column of the client's F3 debug screen, with the amount of detail
 * set by f3Mode, and can strip seed lines in singleplayer. The clock string comes from the client
 * level's day time and the date comes from TimeManager.
 */
package com.melbelor.b3mreload;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

@EventBusSubscriber(modid = B3MReload.MODID, value = Dist.CLIENT)
public class F3Overlay {

    @SubscribeEvent
    public static void onDebugOverlay(CustomizeGuiOverlayEvent.DebugText event) {
        int f3Mode = Config.F3_MODE.get();

        // Returning here also skips the seed removal below, so hideSeed has no effect while f3Mode
        // is 0.
        if (f3Mode == 0) {
            return; // Hidden
        }

        Minecraft mc = Minecraft.getInstance();

        if (mc.level == null) {
            return;
        }

        // Remove seed if configured
        if (Config.HIDE_SEED.get() && mc.hasSingleplayerServer()) {
            // Matching is a case-sensitive substring test, so any left-column line containing
            // "Seed:" or lowercase "seed" is removed.
            event.getLeft().removeIf(line -> line.contains("Seed:") || line.contains("seed"));
        }

        // Add B3M info to left side
        List<String> left = event.getLeft();

        // Get time info
        long dayTime = mc.level.getDayTime() % 24000L;
        // Day tick 0 reads as 06:00. For example, 18000 gives (18 + 6) % 24 = 0, and 6500 gives
        // hour 12 with 500 * 60 / 1000 = 30 minutes, so 12:30.
        int hours = (int) ((dayTime / 1000L + 6L) % 24L);
        int minutes = (int) (dayTime % 1000L * 60L / 1000L);
        String timeString = String.format("%02d:%02d", hours, minutes);

        // Get date info
        int year = TimeManager.getCurrentYear();
        int day = TimeManager.getDayOfYear();
        long totalDays = TimeManager.getTotalDays();

        // Add B3M section
        left.add("");
        // § starts a Minecraft legacy formatting code, and §6 makes the header gold.
        left.add("§6[B3MReload]");
        left.add("Time: " + timeString);
        left.add("Date: Year " + year + ", Day " + day);

        if (f3Mode >= 2) {
            // Detailed mode - show additional info
            left.add("Total Days: " + totalDays);
            left.add("Time Multiplier: " + Config.TIME_MULTIPLIER.get() + "x");
            left.add("System Time: " + (Config.SYSTEM_TIME.get() ? "Yes" : "No"));
            left.add("Latitude: " + Config.LATITUDE.get() + "°");

            if (Config.VARIABLE_SUN_DECLINATION.get()) {
                left.add("Variable Sun Declination: Yes");
            }

            if (Config.DAYLIGHT_SAVING.get()) {
                left.add("Daylight Saving: Yes");
            }
        }
    }
}
