/*
 * Drives /gamedate on one shared game and reads the levels' day times. It checks that setting a
 * date moves every level, that an invalid day leaves the date alone, and that time and date
 * survive saving and reopening the world.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GameDateTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(4);
    }

    @Test
    void setMovesEveryLevelToTheStartOfTheDay() {
        assertEquals(List.of("Date set to Year 1002, Day 10"), game.run("/gamedate set 1002 10"));
        assertEquals(List.of("Date: Year 1002, Day 10 (739 days in total)"), game.run("/gamedate"));
        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().getAllLevels()) {
            // Year 1002, Day 10 is 2 × 365 + 9 = 739 days after the start, and 739 × 24000 =
            // 17,736,000 ticks.
            assertEquals(17_736_000L, level.getDayTime());
        }

        assertEquals(List.of("366 is outside 1 to 365"), game.run("/gamedate set 1002 366"));
        assertEquals(List.of("Date: Year 1002, Day 10 (739 days in total)"), game.run("/gamedate"));
    }

    @Test
    void theWorldKeepsItsTimeAndDateAcrossARestart() throws Exception {
        game.run("/gamedate set 1001 5");
        game.run("tick 30");
        game.quit();
        game = new Main(dir, 4);

        // Year 1001, Day 5 is 365 + 4 = 369 days, so 369 × 24000 = 8,856,000, plus the 30 ticks
        // run before quitting.
        assertEquals(8_856_030L, ServerLifecycleHooks.getCurrentServer().overworld().getDayTime());
        assertEquals(List.of("Date: Year 1001, Day 5 (369 days in total)"), game.run("/gamedate"));
    }
}
