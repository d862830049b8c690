// Stand-in for Minecraft's command source: who runs a command, at what permission level, in which
// level, and where the replies go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

import org.slf4j.Logger;

public class CommandSourceStack {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final ServerLevel level;
    private final int permission;
    private final Consumer<String> output;

    public CommandSourceStack(ServerLevel level, int permission, Consumer<String> output) {
        this.level = level;
        this.permission = permission;
        this.output = output;
    }

    public boolean hasPermission(int level) {
        return permission >= level;
    }

    /** Shows the message; with allowLogging it goes to the server log too. */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        String text = message.get().getString();
        output.accept(text);
        if (allowLogging) {
            LOGGER.info("[{}]", text);
        }
    }

    public void sendFailure(Component message) {
        output.accept(message.getString());
    }

    public ServerLevel getLevel() {
        return level;
    }
}
