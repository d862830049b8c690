/*
 * Starts on an empty folder and checks that the default config file is written with its sections
 * and comments. It also checks that the commands report the defaults, speed 1.0 and Year 1000, Day
 * 1.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void startWritesTheDefaultConfigAndTheCommandsAnswer() throws Exception {
        start(4);

        String config = Files.readString(dir.resolve("config/b3mreload-common.toml"));
        assertTrue(config.contains("[\"Time Settings\"]"), config);
        assertTrue(config.contains("#Time speed multiplier (-20 to 72)"), config);
        assertTrue(config.contains("timeMultiplier = 1.0"), config);
        // The check is on the exact text, so the tab indent and the order of lines matter.
        assertTrue(config.contains("[\"Calendar Settings\"]\n\t#Starting year for the calendar system\n\tstartingYear = 1000"), config);
        assertEquals(List.of("Time speed is 1.0"), game.run("/timespeed get"));
        assertEquals(List.of("Date: Year 1000, Day 1 (0 days in total)"), game.run("/gamedate"));
    }
}
