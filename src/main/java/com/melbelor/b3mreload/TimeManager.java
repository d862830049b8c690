/*
 * Keeps a count of days for the overworld of each server, keyed by the world's save folder path,
 * and speeds up or slows down the overworld clock by a configured multiplier. The load handler and
 * the tick handler each seed the count from the clock (day time / 24000) the first time they see a
 * world, and unload drops it. After each tick, the tick handler adjusts the clock, recomputes
 * whole days and, when the count goes up, stores it and updates the season. The static getters
 * read the count for the running server's overworld and work out a year and a day of the year from
 * config values.
 */
package com.melbelor.b3mreload;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class TimeManager {
    /**
     * The tick handler only replaces an entry with a larger count, so a value set here stays until
     * the clock's day number passes it.
     */
    private static final Map<String, Long> worldDaysMap = new HashMap<>();
    /**
     * The load and tick handlers both check this map, so whichever runs first seeds the count and
     * the other skips it.
     */
    private static final Map<String, Boolean> worldInitMap = new HashMap<>();
    // The part of a tick that the multiplier has added but not yet applied.
    private double tickFraction;

    @SubscribeEvent
    public void onWorldLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.dimension().equals(Level.OVERWORLD)) {
                String worldId = getWorldId(serverLevel);

                if (!worldInitMap.containsKey(worldId)) {
                    // Инициализируем счетчик дней текущим значением игрового времени
                    long days = serverLevel.getDayTime() / 24000L;
                    worldDaysMap.put(worldId, days);
                    worldInitMap.put(worldId, true);

                    B3MReload.LOGGER.info("B3MReload: Initialized world '{}' with {} days", worldId, days);
                }
            }
        }
    }

    @SubscribeEvent
    public void onWorldUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.dimension().equals(Level.OVERWORLD)) {
                String worldId = getWorldId(serverLevel);
                worldDaysMap.remove(worldId);
                // Removing both entries means a reloaded world is seeded again from its clock
                // rather than keeping its old count.
                worldInitMap.remove(worldId);

                B3MReload.LOGGER.info("B3MReload: Unloaded world '{}'", worldId);
            }
        }
    }

    @SubscribeEvent
    public void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.dimension().equals(Level.OVERWORLD)) return;

        String worldId = getWorldId(serverLevel);

        // Инициализация мира, если еще не инициализирован
        if (!worldInitMap.containsKey(worldId)) {
            long days = serverLevel.getDayTime() / 24000L;
            worldDaysMap.put(worldId, days);
            worldInitMap.put(worldId, true);

            B3MReload.LOGGER.info("B3MReload: Initialized world '{}' with {} days", worldId, days);
        }

        double multiplier = Config.TIME_MULTIPLIER.get();

        // Всегда 1 тик NeoForge, но мы можем ускорить время
        if (multiplier != 1.0) {
            long currentTime = serverLevel.getDayTime();
            // The fraction is carried to the next tick: 1.5 adds 1 extra tick every second tick,
            // 3.0 adds 2 extra ticks per tick, and 0.0 subtracts one.
            double exactTimeToAdd = multiplier - 1.0 + tickFraction;
            // Floor rounds down for negatives too. With a multiplier of 0.5 the first tick gives
            // -0.5, which moves the clock back 1 tick and keeps 0.5; the next tick gives 0, so
            // time runs at half speed.
            long timeToAdd = (long) Math.floor(exactTimeToAdd);
            tickFraction = exactTimeToAdd - timeToAdd;
            serverLevel.setDayTime(currentTime + timeToAdd);
        }

        // Проверяем, не начался ли новый день
        long newTotalDays = serverLevel.getDayTime() / 24000L;
        // If the clock is set back, newTotalDays is lower and nothing changes, so the count never
        // goes down here.
        long currentDays = worldDaysMap.getOrDefault(worldId, 0L);

        // Если количество дней увеличилось - это новый день
        if (newTotalDays > currentDays) {
            worldDaysMap.put(worldId, newTotalDays);

            // Обновляем сезон SereneSeasons при смене дня
            SereneSeasonIntegration.updateSeason();
        }
    }

    private static String getWorldId(ServerLevel level) {
        // Worlds that share the same root path also share one counter.
        return level.getServer().getWorldPath(LevelResource.ROOT).toString();
    }

    public static long getTotalDays() {
        ServerLevel level = getCurrentServerLevel();
        // With no running server this returns 0, so the year is the starting year and the day of
        // the year is 1.
        if (level == null) return 0L;

        String worldId = getWorldId(level);
        return worldDaysMap.getOrDefault(worldId, 0L);
    }

    public static int getCurrentYear() {
        int startingYear = Config.STARTING_YEAR.get();
        int daysPerYear = Config.DAYS_PER_YEAR.get();
        long totalDays = getTotalDays();

        return startingYear + (int) (totalDays / daysPerYear);
    }

    public static int getDayOfYear() {
        int daysPerYear = Config.DAYS_PER_YEAR.get();
        long totalDays = getTotalDays();

        // Example: with 96 days per year and 200 total days, 200 % 96 = 8, giving day 9; the year
        // is the starting year + 2.
        return (int) (totalDays % daysPerYear) + 1;
    }

    public static String getFormattedDate() {
        return String.format("Year %d, Day %d", getCurrentYear(), getDayOfYear());
    }

    public static void setTotalDays(long days) {
        ServerLevel level = getCurrentServerLevel();
        if (level == null) return;

        String worldId = getWorldId(level);
        // A count set below the clock's day is raised back on the next tick, because the clock's
        // day is then larger.
        worldDaysMap.put(worldId, days);
    }

    private static ServerLevel getCurrentServerLevel() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return null;

        // Берем основной мир (Overworld)
        return server.overworld();
    }
}
