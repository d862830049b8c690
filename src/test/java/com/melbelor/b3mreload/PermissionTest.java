/*
 * Runs a level 0 player two days in, since 48000 ticks is two days, so reading the date works
 * while every change is refused.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PermissionTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(0);
        game.run("tick 48000");
    }

    @Test
    void anyPlayerReadsTheDateAndTotalDays() {
        assertEquals(List.of("Date: Year 1000, Day 3 (2 days in total)"), game.run("/gamedate"));
    }

    @Test
    void settingTimeSpeedOrDateNeedsLevelTwo() {
        // The refusal names the first word whose node the player can't reach: the whole timespeed
        // command is hidden, while gamedate hides only set.
        assertEquals(List.of("Unknown or incomplete command at 'timespeed'"), game.run("/timespeed set 2"));
        assertEquals(List.of("Unknown or incomplete command at 'set'"), game.run("/gamedate set 1000 1"));
        assertEquals(1.0, Config.TIME_MULTIPLIER.get());
        assertEquals(List.of("Date: Year 1000, Day 3 (2 days in total)"), game.run("/gamedate"));
    }
}
