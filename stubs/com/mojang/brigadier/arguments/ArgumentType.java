// Stand-in for Brigadier's argument type: turns one word of a command line into a value.
package com.mojang.brigadier.arguments;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    /** A number read by parser, refused when it isn't one or lies outside minimum..maximum. */
    static <N extends Comparable<N>> ArgumentType<N> number(Function<String, N> parser, N minimum, N maximum) {
        return word -> {
            N value;
            try {
                value = parser.apply(word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected a number, found '" + word + "'");
            }
            if (value.compareTo(minimum) < 0 || value.compareTo(maximum) > 0) {
                throw new CommandSyntaxException(value + " is outside " + minimum + " to " + maximum);
            }
            return value;
        };
    }
}
