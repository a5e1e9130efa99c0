package com.nordetix.instamark.watermark.core;

/**
 * A template element that can blink its tap border.
 */
public interface ClickBorderView {
    void drawClickBoarder();
}
