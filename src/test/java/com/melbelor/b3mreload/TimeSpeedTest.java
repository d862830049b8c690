/*
 * Drives /timespeed on one shared game, checking the saved value, the range refusal and how far
 * each tick moves the overworld's day time. Each test sets the multiplier it needs, since all of
 * them share the config.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TimeSpeedTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(4);
    }

    @Test
    void setChangesAndSavesTheMultiplierWithinItsRange() throws Exception {
        assertEquals(List.of("Time speed set to 3.0"), game.run("/timespeed set 3"));
        assertTrue(Files.readString(dir.resolve("config/b3mreload-common.toml")).contains("timeMultiplier = 3.0"));

        // Out-of-range values are refused while the argument is parsed, so the command never runs
        // and 3.0 stays.
        assertEquals(List.of("72.5 is outside -20.0 to 72.0"), game.run("/timespeed set 72.5"));
        assertEquals(List.of("-20.5 is outside -20.0 to 72.0"), game.run("/timespeed set -20.5"));
        assertEquals(3.0, Config.TIME_MULTIPLIER.get());
    }

    @Test
    void getShowsTheMultiplier() {
        game.run("/timespeed set 2.5");
        assertEquals(List.of("Time speed is 2.5"), game.run("/timespeed get"));
    }

    @Test
    void ticksAdvanceTheOverworldByTheMultiplierAndCountDays() {
        ServerLevel overworld = ServerLifecycleHooks.getCurrentServer().overworld();
        game.run("/gamedate set 1000 1");
        game.run("/timespeed set 3");
        game.run("tick 1");
        assertEquals(3, overworld.getDayTime());

        game.run("/timespeed set 1.5");
        game.run("tick 2");
        // At 1.5, two ticks add 3, so 3 becomes 6.
        assertEquals(6, overworld.getDayTime());

        game.run("/timespeed set 0.5");
        game.run("tick 2");
        // At 0.5, two ticks add only 1, so 6 becomes 7.
        assertEquals(7, overworld.getDayTime());

        game.run("/timespeed set 1");
        // 7 + 23993 = 24000, exactly one day, so the date moves to Day 2.
        game.run("tick 23993");
        assertEquals(List.of("Date: Year 1000, Day 2 (1 days in total)"), game.run("/gamedate"));
    }
}
