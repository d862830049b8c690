// Stand-in for Minecraft's level: a dimension and its time of day in ticks.
package net.minecraft.world.level;

public class Level {
    public static final String OVERWORLD = "minecraft:overworld";
    private final String dimension;
    protected long dayTime;

    public Level(String dimension, long dayTime) {
        this.dimension = dimension;
        this.dayTime = dayTime;
    }

    public String dimension() {
        return dimension;
    }

    public long getDayTime() {
        return dayTime;
    }
}
