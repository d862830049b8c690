// Stand-in for Minecraft's client: the level and player being shown, the font, and whether the
// game runs its own server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Level level;
    /** The player in the world; the stand-in has no player entity, only whether one is there. */
    public Object player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean hasSingleplayerServer() {
        return ServerLifecycleHooks.getCurrentServer() != null;
    }
}
