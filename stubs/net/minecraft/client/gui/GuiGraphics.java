// Stand-in for Minecraft's GUI drawing: it renders nothing, and records each string drawn at its
// screen position and scale, after the pose's scaling.
package net.minecraft.client.gui;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** Each string drawn, as "(x, y) xScale text". */
    public final List<String> drawn = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    public void drawString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        float[] scale = pose.stack.peek();
        drawn.add("(" + Math.round(x * scale[0]) + ", " + Math.round(y * scale[1]) + ") x" + scale[0] + " " + text);
    }

    /** The scaling in force, saved and restored by push and pop. */
    public static class PoseStack {
        private final Deque<float[]> stack = new ArrayDeque<>(List.of(new float[] {1, 1}));

        public void pushPose() {
            stack.push(stack.peek().clone());
        }

        public void popPose() {
            stack.pop();
        }

        public void scale(float x, float y, float z) {
            stack.peek()[0] *= x;
            stack.peek()[1] *= y;
        }
    }
}
