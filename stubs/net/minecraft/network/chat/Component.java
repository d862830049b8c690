// Stand-in for Minecraft's text component: a plain text, or a translation key whose text comes
// from the loaded language files with its arguments put in place of %s.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    /** The loaded language files: translation key to text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /** The text; an unknown key shows as itself. */
    public String getString() {
        return args == null ? key : String.format(LANGUAGE.getOrDefault(key, key), args);
    }
}
