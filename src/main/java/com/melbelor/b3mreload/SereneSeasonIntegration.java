/*
 * Pushes the mod's day of year into Serene Seasons when that mod is loaded and sereneSeasonControl
 * is on. init records, at common setup, whether the mod id is loaded. updateSeason, called by
 * /gamedate set, maps the day of year onto four quarter-year seasons with three sub-seasons each.
 * It writes them into the overworld's SeasonTime by reflection, and runs the season set command
 * instead if that reflection fails. Each failure is logged rather than thrown to the caller.
 */
package com.melbelor.b3mreload;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class SereneSeasonIntegration {
    /**
     * Stays false until init runs, so a call to updateSeason before that returns without doing
     * anything.
     */
    private static boolean isSereneSeasonLoaded = false;

    public static void init() {
        isSereneSeasonLoaded = ModList.get().isLoaded("sereneseasons");

        if (isSereneSeasonLoaded && Config.SERENE_SEASON_CONTROL.get()) {
            B3MReload.LOGGER.info("Serene Seasons detected! B3M will control seasons.");
        }
    }

    public static boolean isLoaded() {
        return isSereneSeasonLoaded;
    }

    /**
     * Updates Serene Seasons to match B3M's date/time
     */
    public static void updateSeason() {
        if (!isSereneSeasonLoaded || !Config.SERENE_SEASON_CONTROL.get()) {
            return;
        }

        try {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // This is null when no server is running.
            if (server == null) {
                return;
            }

            ServerLevel overworld = server.overworld();
            if (overworld == null) {
                return;
            }

            // Calculate B3M season from current day
            int dayOfYear = TimeManager.getDayOfYear();
            // The division is done in float. For example, day 100 of 365 gives about 0.274, which
            // is SUMMER with sub-season (0.024 / 0.25) * 3 ≈ 0.29, truncated to 0.
            int daysPerYear = Config.DAYS_PER_YEAR.get();

            // Determine season based on B3M day of year
            float yearProgress = (float) dayOfYear / daysPerYear;
            String seasonName;
            int subSeason;

            if (yearProgress < 0.25f) {
                seasonName = "SPRING";
                subSeason = (int) ((yearProgress / 0.25f) * 3);
            } else if (yearProgress < 0.5f) {
                seasonName = "SUMMER";
                subSeason = (int) (((yearProgress - 0.25f) / 0.25f) * 3);
            } else if (yearProgress < 0.75f) {
                seasonName = "AUTUMN";
                subSeason = (int) (((yearProgress - 0.5f) / 0.25f) * 3);
            } else {
                seasonName = "WINTER";
                // If dayOfYear equals daysPerYear, progress is 1.0 and this gives (0.25 / 0.25) *
                // 3 = 3, which the clamp below lowers to 2; a negative result is raised to 0 in
                // the same way.
                subSeason = (int) (((yearProgress - 0.75f) / 0.25f) * 3);
            }

            // Ensure subSeason is within valid range (0-2)
            subSeason = Math.min(2, Math.max(0, subSeason));

            B3MReload.LOGGER.info("B3M Setting Serene Season: " + seasonName + ", SubSeason: " + subSeason
                    + " (Day " + dayOfYear + "/" + daysPerYear + ", Progress: " + (yearProgress * 100) + "%)");

            // Get Serene Seasons classes via reflection
            try {
                // If Class.forName finds no class at one of these names, it throws, and control
                // goes to the command fallback below.
                Class<?> seasonTimeClass = Class.forName("sereneseasons.season.SeasonTime");
                Class<?> seasonEnum = Class.forName("sereneseasons.api.season.Season");
                Class<?> subSeasonEnum = Class.forName("sereneseasons.api.season.Season$SubSeason");

                // Parse season and subseason
                Object season = seasonEnum.getField(seasonName).get(null);
                // getField reads the season constant by name, while sub-seasons are indexed in
                // declaration order, so only the first three SubSeason constants can be reached.
                Object subSeasonObj = subSeasonEnum.getEnumConstants()[subSeason];

                // Get current SeasonTime (method takes Level as argument)
                Method getSeasonTimeMethod = seasonTimeClass.getMethod("getSeasonTime", Level.class);
                // The null receiver is passed because getSeasonTime is looked up as a static
                // method. Only the overworld is passed in.
                Object seasonTime = getSeasonTimeMethod.invoke(null, overworld);

                // A null SeasonTime skips every update here without any log line. cycleTicks is
                // computed in long; for example, day 100 gives 2,400,000.
                if (seasonTime != null) {
                    // Calculate cycleTicks to sync days
                    // 24000 ticks per game day
                    long cycleTicks = dayOfYear * 24000L;

                    // Try to set the field directly via reflection
                    try {
                        Field cycleTicksField = seasonTimeClass.getDeclaredField("cycleTicks");
                        cycleTicksField.setAccessible(true);
                        cycleTicksField.setLong(seasonTime, cycleTicks);
                        B3MReload.LOGGER.info("Successfully set Serene Seasons cycleTicks to: " + cycleTicks + " (Day " + dayOfYear + ")");
                    } catch (Exception e) {
                        // A missing or inaccessible field is only logged, and the season and
                        // sub-season setters below still run.
                        B3MReload.LOGGER.warn("Could not set cycleTicks field: " + e.getMessage());
                    }

                    // Set the season
                    Method setSeasonMethod = seasonTimeClass.getMethod("setSeason", seasonEnum);
                    setSeasonMethod.invoke(seasonTime, season);

                    // Set the sub-season
                    Method setSubSeasonMethod = seasonTimeClass.getMethod("setSubSeason", subSeasonEnum);
                    setSubSeasonMethod.invoke(seasonTime, subSeasonObj);

                    B3MReload.LOGGER.info("Successfully set Serene Seasons to: " + seasonName + " (SubSeason: " + subSeason + ") via SeasonTime");
                }
            } catch (Exception reflectionEx) {
                // Any other failure in the reflective path ends up here, since the field failure
                // above is caught on its own.
                B3MReload.LOGGER.warn("SeasonTime approach failed: " + reflectionEx.getMessage());

                // Fallback: Try using command
                try {
                    // The command gets only the season name, not the computed sub-season or day.
                    String command = "season set " + seasonName.toLowerCase();
                    // Runs with the server's own command source rather than the player who issued
                    // /gamedate.
                    server.getCommands().performPrefixedCommand(
                        server.createCommandSourceStack(),
                        command
                    );
                    B3MReload.LOGGER.info("Set season via command: " + command);
                } catch (Exception cmdEx) {
                    B3MReload.LOGGER.warn("Command approach failed: " + cmdEx.getMessage());
                    B3MReload.LOGGER.info("B3M calculated season: " + seasonName + ", but could not set it in Serene Seasons. You may need to use /season set command manually.");
                }
            }

        } catch (Exception e) {
            // Catches any Exception thrown outside the inner handlers, so a sync problem does not
            // propagate to the calling command.
            B3MReload.LOGGER.error("Failed to integrate with Serene Seasons: " + e.getMessage());
        }
    }
}
