// Stand-in for NeoForge's server hooks: the server that is running, if any.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Set by the launcher when the server starts, and to null when it stops. */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
