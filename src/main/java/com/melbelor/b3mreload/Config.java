/*
 * Declares the mod's common config. A static initializer walks one ModConfigSpec.Builder through
 * five push/pop sections, defining each entry with its default and, where given, a range. It then
 * builds SPEC, which B3MReload registers as the COMMON config. The commands, overlays and season
 * sync read the public static handles with get(), and CommandRegistry also writes TIME_MULTIPLIER
 * through set() and saves it. Each key string is the name stored in the config file, so renaming a
 * key leaves values saved under the old name unread.
 */
package com.melbelor.b3mreload;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Each define call adds its entry under whichever section is pushed at the time of the call.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // Time Settings
    public static final ModConfigSpec.DoubleValue TIME_MULTIPLIER;
    /**
     * Each handle's get() returns the value currently loaded from the file at the moment it is
     * called.
     */
    public static final ModConfigSpec.BooleanValue SYSTEM_TIME;
    public static final ModConfigSpec.ConfigValue<String> START_DATE;
    public static final ModConfigSpec.DoubleValue DAWN_SUN_ANGLE;
    public static final ModConfigSpec.BooleanValue START_ON_DAWN;

    // Celestial Settings
    public static final ModConfigSpec.DoubleValue LATITUDE;
    public static final ModConfigSpec.DoubleValue LOCAL_OFFSET;
    public static final ModConfigSpec.BooleanValue VARIABLE_SUN_DECLINATION;
    public static final ModConfigSpec.BooleanValue DAYLIGHT_SAVING;
    public static final ModConfigSpec.BooleanValue ROUND_CELESTIALS;
    public static final ModConfigSpec.BooleanValue HIDE_SUN_TEXTURE;
    public static final ModConfigSpec.BooleanValue MOONLIGHT;
    public static final ModConfigSpec.BooleanValue DARKER_NIGHTS;
    public static final ModConfigSpec.DoubleValue SUN_SIZE;
    public static final ModConfigSpec.DoubleValue MOON_SIZE;

    // Display Settings
    public static final ModConfigSpec.BooleanValue SHOW_CLOCK;
    public static final ModConfigSpec.BooleanValue SHOW_DAY;
    public static final ModConfigSpec.BooleanValue SHOW_DAY_OF_YEAR;
    public static final ModConfigSpec.BooleanValue SHOW_DATE;
    public static final ModConfigSpec.BooleanValue SHOW_TIME_LABEL;
    /**
     * These are screen-pixel offsets from the top-left corner. HudOverlay divides them by the text
     * scale so that they stay in screen pixels at size 2.
     */
    public static final ModConfigSpec.IntValue H_POS;
    public static final ModConfigSpec.IntValue V_POS;
    /**
     * HudOverlay maps 2 to a 2x pose scale and any other value to 1x.
     */
    public static final ModConfigSpec.IntValue TEXT_SIZE;
    public static final ModConfigSpec.IntValue F3_MODE; // 0=off, 1=basic, 2=detailed

    // Game Settings
    public static final ModConfigSpec.BooleanValue DOES_GUI_PAUSE_GAME;
    /**
     * F3Overlay applies this only while a singleplayer server is running and f3Mode is not 0.
     */
    public static final ModConfigSpec.BooleanValue HIDE_SEED;

    // Serene Season Integration
    public static final ModConfigSpec.BooleanValue SERENE_SEASON_CONTROL;

    // Calendar Settings
    public static final ModConfigSpec.IntValue STARTING_YEAR;
    /**
     * The lower bound of 1 keeps SereneSeasonIntegration's dayOfYear / daysPerYear division
     * defined. /gamedate set multiplies year offsets by this value.
     */
    public static final ModConfigSpec.IntValue DAYS_PER_YEAR;

    static {
        // Time Settings
        BUILDER.push("Time Settings");

        // The bounds are the same -20.0..72.0 as the /timespeed set argument, so a value set by
        // that command always passes the range check on reload.
        TIME_MULTIPLIER = BUILDER
                .comment("Time speed multiplier (-20 to 72). Negative values speed up time, positive slow it down. Default 1 = normal speed.")
                .defineInRange("timeMultiplier", 1.0, -20.0, 72.0);

        SYSTEM_TIME = BUILDER
                .comment("Makes the game run on real time")
                .define("systemTime", false);

        // Stored as a plain string; define applies no format check to it.
        START_DATE = BUILDER
                .comment("Date a newly created world starts on (format: day-month-year, e.g., 1-1-1000)")
                .define("startDate", "1-1-1000");

        DAWN_SUN_ANGLE = BUILDER
                .comment("Dawn occurs when sun is at this angle (-10.0 to 10.0)")
                .defineInRange("dawnSunAngle", 2.5, -10.0, 10.0);

        START_ON_DAWN = BUILDER
                .comment("Start newly created worlds on dawn")
                .define("startOnDawn", true);

        // Each pop closes the section opened by the matching push. An unbalanced pair would file
        // later entries under the wrong section name.
        BUILDER.pop();

        // Celestial Settings
        BUILDER.push("Celestial Settings");

        // Given in degrees; F3Overlay shows this value, followed by a degree sign, in detailed
        // mode.
        LATITUDE = BUILDER
                .comment("Simulated latitude used for sun/moon declination and day/night variance (-90 to 90)")
                .defineInRange("latitude", 23.5, -90.0, 90.0);

        LOCAL_OFFSET = BUILDER
                .comment("Longitude distance from center of local timezone (-90 to 90)")
                .defineInRange("localOffset", 0.0, -90.0, 90.0);

        VARIABLE_SUN_DECLINATION = BUILDER
                .comment("Path of sun in sky depends on season")
                .define("variableSunDeclination", true);

        DAYLIGHT_SAVING = BUILDER
                .comment("Gradual addition of an hour during summer")
                .define("daylightSaving", true);

        ROUND_CELESTIALS = BUILDER
                .comment("Sun and Moon are circular instead of quadratic")
                .define("roundCelestials", true);

        HIDE_SUN_TEXTURE = BUILDER
                .comment("Hide the sun texture while using shaders")
                .define("hideSunTexture", false);

        MOONLIGHT = BUILDER
                .comment("Nights are brighter depending on moon phase")
                .define("moonlight", true);

        DARKER_NIGHTS = BUILDER
                .comment("More realistic night lighting")
                .define("darkerNights", true);

        SUN_SIZE = BUILDER
                .comment("Size of sun texture (7.5 to 40.0)")
                .defineInRange("sunSize", 10.0, 7.5, 40.0);

        MOON_SIZE = BUILDER
                .comment("Size of moon texture (7.5 to 40.0)")
                .defineInRange("moonSize", 10.0, 7.5, 40.0);

        BUILDER.pop();

        // Display Settings
        BUILDER.push("Display Settings");

        SHOW_CLOCK = BUILDER
                .comment("Display a clock on screen")
                .define("showClock", true);

        SHOW_DAY = BUILDER
                .comment("Show current day number")
                .define("showDay", false);

        SHOW_DAY_OF_YEAR = BUILDER
                .comment("Show current day number in year")
                .define("showDayOfYear", false);

        SHOW_DATE = BUILDER
                .comment("Show current date")
                .define("showDate", true);

        SHOW_TIME_LABEL = BUILDER
                .comment("Show label for time display")
                .define("showTimeLabel", true);

        H_POS = BUILDER
                .comment("Horizontal position of clock on screen (0 is left, -64 to 4096)")
                .defineInRange("hPos", 4, -64, 4096);

        V_POS = BUILDER
                .comment("Vertical position of clock on screen (0 is top, -64 to 2304)")
                .defineInRange("vPos", 4, -64, 2304);

        TEXT_SIZE = BUILDER
                .comment("Size of text (1 or 2)")
                .defineInRange("textSize", 1, 1, 2);

        // A value of 0 hides all F3 additions and also skips seed hiding. A value of 1 adds a
        // header, time and date. A value of 2 also adds the detailed block.
        F3_MODE = BUILDER
                .comment("How much details to show on the F3 screen (0=none, 1=basic, 2=detailed)")
                .defineInRange("f3Mode", 1, 0, 2);

        BUILDER.pop();

        // Game Settings
        BUILDER.push("Game Settings");

        DOES_GUI_PAUSE_GAME = BUILDER
                .comment("Should singleplayer game be paused when menu is open")
                .define("doesGuiPauseGame", true);

        HIDE_SEED = BUILDER
                .comment("Hide seed from F3 screen in single player worlds")
                .define("hideSeed", false);

        // SereneSeasonIntegration checks this on every updateSeason call, so a changed value takes
        // effect on the next sync.
        SERENE_SEASON_CONTROL = BUILDER
                .comment("Serene Seasons depend on B3M date (requires Serene Seasons mod)")
                .define("sereneSeasonControl", true);

        BUILDER.pop();

        // Calendar Settings
        BUILDER.push("Calendar Settings");

        // /gamedate set treats this year as day count 0, so earlier years give negative counts.
        STARTING_YEAR = BUILDER
                .comment("Starting year for the calendar system")
                .defineInRange("startingYear", 1000, 0, 999999);

        DAYS_PER_YEAR = BUILDER
                .comment("Number of days per year")
                .defineInRange("daysPerYear", 365, 1, 10000);

        BUILDER.pop();

        // SPEC is declared below this block; Java allows assigning a static final before its
        // textual declaration as long as it is not read first.
        SPEC = BUILDER.build();
    }

    public static final ModConfigSpec SPEC;
}
