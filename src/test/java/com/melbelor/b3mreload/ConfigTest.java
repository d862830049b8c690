/*
 * Starts on a config holding an out-of-range timeMultiplier and a showClock that isn't a boolean.
 * It checks that both fall back to their defaults, in play and in the rewritten file, while the
 * valid textSize of 2 is kept.
 */
package com.melbelor.b3mreload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    @Test
    void invalidValuesInTheFileAreReplacedByDefaultsAtLoad() throws Exception {
        Path file = dir.resolve("config/b3mreload-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[\"Time Settings\"]\ntimeMultiplier = 100.0\n"
                + "[\"Display Settings\"]\nshowClock = \"yes\"\ntextSize = 2\n");
        start(4);

        assertEquals(List.of("Time speed is 1.0"), game.run("/timespeed get"));
        // Size 2 is kept: positions are recorded after scaling, so a second line drawn at y 14
        // shows as 28.
        assertEquals(List.of("(4, 4) x2.0 Time: 06:00", "(4, 28) x2.0 Year 1000, Day 1"), game.run("hud"));
        String config = Files.readString(file);
        assertTrue(config.contains("timeMultiplier = 1.0") && config.contains("showClock = true"), config);
    }
}
