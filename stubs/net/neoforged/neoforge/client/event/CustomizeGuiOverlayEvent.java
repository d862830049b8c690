// Stand-in for NeoForge's overlay events: DebugText lets mods change the F3 screen's left column.
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.neoforged.bus.api.Event;

public abstract class CustomizeGuiOverlayEvent extends Event {
    public static class DebugText extends CustomizeGuiOverlayEvent {
        private final List<String> left;

        public DebugText(List<String> left) {
            this.left = left;
        }

        public List<String> getLeft() {
            return left;
        }
    }
}
