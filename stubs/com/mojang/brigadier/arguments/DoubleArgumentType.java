// Stand-in for Brigadier's double argument: a decimal number within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class DoubleArgumentType {
    public static ArgumentType<Double> doubleArg(double min, double max) {
        return ArgumentType.number(Double::parseDouble, min, max);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }
}
