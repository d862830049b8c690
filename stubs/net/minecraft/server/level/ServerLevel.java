// Stand-in for Minecraft's server level: a level run by the server, whose time can be set.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, String dimension, long dayTime) {
        super(dimension, dayTime);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }
}
