/*
 * Sets Day 10 and runs 13500 ticks, then prints the HUD clock and the F3 text under changing
 * config values. Both tests share one game and whatever values each one leaves set.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScreensTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(4);
        game.run("/gamedate set 1000 10");
        // 13500 ticks past the 06:00 start of the day is 13.5 hours, giving 19:30.
        game.run("tick 13500");
    }

    @Test
    void hudClockDrawsTheChosenLinesAtItsPosition() {
        assertEquals(List.of("(4, 4) x1.0 Time: 19:30", "(4, 16) x1.0 Year 1000, Day 10"), game.run("hud"));

        Config.SHOW_TIME_LABEL.set(false);
        Config.TEXT_SIZE.set(2);
        // Positions are recorded after scaling, so at size 2 the line gap of 12 shows as 24.
        assertEquals(List.of("(4, 4) x2.0 19:30", "(4, 28) x2.0 Year 1000, Day 10"), game.run("hud"));

        Config.TEXT_SIZE.set(1);
        Config.SHOW_DAY.set(true);
        Config.SHOW_DAY_OF_YEAR.set(true);
        // Day shows the days in total, 9, while Day of year counts from 1, giving 10.
        assertEquals(List.of("(4, 4) x1.0 19:30", "(4, 16) x1.0 Day: 9", "(4, 28) x1.0 Day of year: 10",
                "(4, 40) x1.0 Year 1000, Day 10"), game.run("hud"));

        Config.SHOW_CLOCK.set(false);
        assertEquals(List.of(), game.run("hud"));
    }

    @Test
    void f3AddsBasicOrDetailedLinesAndCanHideTheSeed() {
        Config.F3_MODE.set(0);
        List<String> plain = game.run("f3");
        // Mode 0 adds nothing to the game's own two lines, the version and the seed.
        assertEquals(2, plain.size());

        Config.F3_MODE.set(1);
        List<String> basic = new ArrayList<>(plain);
        basic.addAll(List.of("", "§6[B3MReload]", "Time: 19:30", "Date: Year 1000, Day 10"));
        assertEquals(basic, game.run("f3"));

        Config.F3_MODE.set(2);
        List<String> detailed = new ArrayList<>(basic);
        detailed.addAll(List.of("Total Days: 9", "Time Multiplier: 1.0x", "System Time: No", "Latitude: 23.5°",
                "Variable Sun Declination: Yes", "Daylight Saving: Yes"));
        assertEquals(detailed, game.run("f3"));

        Config.HIDE_SEED.set(true);
        // Index 1 is the seed line.
        detailed.remove(1);
        assertEquals(detailed, game.run("f3"));
    }
}
