/*
 * Registers two Brigadier command trees when the server builds its command dispatcher. /timespeed
 * reads the time multiplier in the common config, or writes it and saves it to disk. /gamedate
 * reports the date from TimeManager. Its set branch turns a year and a day into a day count,
 * stores that count in TimeManager, moves every loaded level's clock to the start of that day and
 * then resyncs Serene Seasons.
 */
package com.melbelor.b3mreload;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class CommandRegistry {

    /**
     * This is an instance method, so it fires only because B3MReload registers a CommandRegistry
     * instance on the game event bus.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /timespeed command
        dispatcher.register(
                Commands.literal("timespeed")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("set")
                                .then(Commands.argument("multiplier", DoubleArgumentType.doubleArg(-20.0, 72.0))
                                        .executes(context -> {
                                            // Brigadier rejects input outside -20..72 before this
                                            // runs, which matches the range the config spec
                                            // checks.
                                            double multiplier = DoubleArgumentType.getDouble(context, "multiplier");
                                            Config.TIME_MULTIPLIER.set(multiplier);
                                            // Writes the change to the config file so that it
                                            // survives a restart.
                                            Config.SPEC.save();

                                            // Passing true also reports the change to other
                                            // operators and to the server log; the get branch
                                            // passes false and so replies only to the sender.
                                            context.getSource().sendSuccess(
                                                    () -> Component.translatable("b3mreload.command.timespeed.set", multiplier),
                                                    true
                                            );

                                            // Brigadier reads the returned int as the command's
                                            // result, and 1 means one success.
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("get")
                                .executes(context -> {
                                    double multiplier = Config.TIME_MULTIPLIER.get();

                                    context.getSource().sendSuccess(
                                            () -> Component.translatable("b3mreload.command.timespeed.get", multiplier),
                                            false
                                    );

                                    return 1;
                                })
                        )
        );

        // /gamedate command
        dispatcher.register(
                Commands.literal("gamedate")
                        .executes(context -> {
                            // Show current game date
                            String date = TimeManager.getFormattedDate();
                            // The bare /gamedate form has no permission check, so any player can
                            // query it; only the set branch needs permission level 2.
                            long totalDays = TimeManager.getTotalDays();

                            context.getSource().sendSuccess(
                                    () -> Component.translatable("b3mreload.command.gamedate.info", date, totalDays),
                                    false
                            );

                            return 1;
                        })
                        .then(Commands.literal("set")
                                .requires(source -> source.hasPermission(2))
                                .then(Commands.argument("year", IntegerArgumentType.integer(0))
                                        .then(Commands.argument("day", IntegerArgumentType.integer(1, 365))
                                                .executes(context -> {
                                                    int year = IntegerArgumentType.getInteger(context, "year");
                                                    int day = IntegerArgumentType.getInteger(context, "day");

                                                    // Calculate total days from year and day
                                                    int startingYear = Config.STARTING_YEAR.get();
                                                    int daysPerYear = Config.DAYS_PER_YEAR.get();
                                                    // Day 1 of the starting year becomes day count 0.
                                                    // For example, year 1002, day 10, with the defaults
                                                    // 1000 and 365, gives 2 * 365 + 9 = 739. The cast to
                                                    // long comes before the multiply, so large year gaps
                                                    // are computed in long. A year below startingYear
                                                    // yields a negative count.
                                                    long totalDays = (long) (year - startingYear) * daysPerYear + (day - 1);

                                                    // Set the game time
                                                    TimeManager.setTotalDays(totalDays);
                                                    // The season sync further down runs only after both
                                                    // the stored count and the level clocks are updated,
                                                    // because it reads the day of year back from
                                                    // TimeManager.
                                                    ServerLevel level = context.getSource().getLevel();
                                                    MinecraftServer server = level.getServer();
                                                    // Every dimension gets the same day time: in the
                                                    // example, 739 * 24000 = 17,736,000 ticks. That is
                                                    // tick 0 of a day, which the HUD and F3 clocks show
                                                    // as 06:00.
                                                    for (ServerLevel serverLevel : server.getAllLevels()) {
                                                        serverLevel.setDayTime(totalDays * 24000L);
                                                    }

                                                    // Update Serene Seasons if loaded
                                                    SereneSeasonIntegration.updateSeason();

                                                    // Echoes the year and day as typed rather than the
                                                    // computed count.
                                                    context.getSource().sendSuccess(
                                                            () -> Component.translatable("b3mreload.command.gamedate.set", year, day),
                                                            true
                                                    );

                                                    return 1;
                                                })
                                        )
                                )
                        )
        );
    }
}
