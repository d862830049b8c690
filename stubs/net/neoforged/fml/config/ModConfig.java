// Stand-in for FML's mod config: the kind of config a mod registers.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
