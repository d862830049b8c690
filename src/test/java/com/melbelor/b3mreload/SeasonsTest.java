/*
 * Sets dates through /gamedate and reads the overworld's Serene Seasons time. It checks that the
 * season follows the day of year, and that each new day sets it again only while season control is
 * on.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sereneseasons.season.SeasonTime;

class SeasonsTest extends GameTest {
    @BeforeAll
    static void startGame() throws Exception {
        start(4);
    }

    static String season() {
        return SeasonTime.getSeasonTime(ServerLifecycleHooks.getCurrentServer().overworld()).toString();
    }

    @Test
    void theSeasonFollowsTheDayOfYearAcrossTheQuarters() {
        Map<Integer, String> seasons = Map.of(91, "SPRING LATE 2184000", 92, "SUMMER EARLY 2208000",
                183, "AUTUMN EARLY 4392000", 274, "WINTER EARLY 6576000", 365, "WINTER LATE 8760000");
        // Each case sets its own date, so the unordered map's iteration order doesn't matter. The
        // time in each expected string is the day of year times 24000, for example 91 × 24000 =
        // 2,184,000.
        seasons.forEach((day, season) -> {
            game.run("/gamedate set 1000 " + day);
            assertEquals(season, season(), "day " + day);
        });
    }

    @Test
    void aNewDaySetsTheSeasonAgainUnlessControlIsOff() {
        game.run("/gamedate set 1000 100");
        assertEquals("SUMMER EARLY 2400000", season());
        game.run("tick 24000");
        assertEquals("SUMMER EARLY 2424000", season());

        Config.SERENE_SEASON_CONTROL.set(false);
        game.run("/gamedate set 1000 300");
        game.run("tick 24000");
        assertEquals("SUMMER EARLY 2424000", season());
        Config.SERENE_SEASON_CONTROL.set(true);
    }
}
