/*
 * Draws a text clock on the client's in-game HUD after vanilla GUI rendering, and stacks optional
 * lines for total days, day of year and date below the time. Position and text size come from the
 * config. The time comes from the client level's day time and the other lines come from
 * TimeManager.
 */
package com.melbelor.b3mreload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = B3MReload.MODID, value = Dist.CLIENT)
public class HudOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.level == null || mc.player == null) {
            return;
        }

        if (!Config.SHOW_CLOCK.get()) {
            return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int xPos = Config.H_POS.get();
        int yPos = Config.V_POS.get();
        int textSize = Config.TEXT_SIZE.get();
        // The config range allows only 1 and 2.
        float scale = textSize == 2 ? 2.0f : 1.0f;

        // Scale and render
        guiGraphics.pose().pushPose();
        // The scaling sits between pushPose and popPose so it does not carry over to rendering
        // after this handler; the popPose at the end must stay paired with the pushPose.
        guiGraphics.pose().scale(scale, scale, 1.0f);

        // Positions are divided by the scale because the pose multiplies them back. For example,
        // hPos 4 at size 2 becomes 2 and is drawn at pixel 4; odd values truncate, so hPos 5 also
        // lands at pixel 4.
        int scaledX = (int) (xPos / scale);
        int scaledY = (int) (yPos / scale);
        int currentY = scaledY;

        // Draw time
        long dayTime = mc.level.getDayTime() % 24000L;
        // Same conversion as in F3Overlay: tick 0 of the day reads 06:00.
        int hours = (int) ((dayTime / 1000L + 6L) % 24L);
        int minutes = (int) (dayTime % 1000L * 60L / 1000L);
        String timeString = String.format("%02d:%02d", hours, minutes);

        if (Config.SHOW_TIME_LABEL.get()) {
            Component timeComponent = Component.translatable("b3mreload.hud.time", timeString);
            guiGraphics.drawString(mc.font, timeComponent, scaledX, currentY, 0xFFFFFF);
        } else {
            guiGraphics.drawString(mc.font, timeString, scaledX, currentY, 0xFFFFFF);
        }
        // Rows are 12 units apart in scaled space, which is 24 screen pixels at size 2. The time
        // row is always drawn and always advances the row position.
        currentY += 12;

        // Draw day
        if (Config.SHOW_DAY.get()) {
            long totalDays = TimeManager.getTotalDays();
            Component dayComponent = Component.translatable("b3mreload.hud.day", totalDays);
            guiGraphics.drawString(mc.font, dayComponent, scaledX, currentY, 0xFFFFFF);
            currentY += 12;
        }

        // Draw day of year
        if (Config.SHOW_DAY_OF_YEAR.get()) {
            int dayOfYear = TimeManager.getDayOfYear();
            Component dayOfYearComponent = Component.translatable("b3mreload.hud.dayofyear", dayOfYear);
            guiGraphics.drawString(mc.font, dayOfYearComponent, scaledX, currentY, 0xFFFFFF);
            currentY += 12;
        }

        // Draw date
        if (Config.SHOW_DATE.get()) {
            int year = TimeManager.getCurrentYear();
            int day = TimeManager.getDayOfYear();
            Component dateComponent = Component.translatable("b3mreload.hud.date", year, day);
            guiGraphics.drawString(mc.font, dateComponent, scaledX, currentY, 0xFFFFFF);
        }

        guiGraphics.pose().popPose();
    }
}
