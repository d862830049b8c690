// Stand-in for Minecraft's font: the text is recorded, not rendered, so it holds nothing.
package net.minecraft.client.gui;

public class Font {
}
