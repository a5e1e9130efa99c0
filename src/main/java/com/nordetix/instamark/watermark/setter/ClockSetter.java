package com.nordetix.instamark.watermark.setter;

import com.nordetix.instamark.watermark.widget.WatermarkClockView;

/**
 * A template clock that shows the photo time or the running system time.
 */
public interface ClockSetter extends WatermarkSetter {
    void setClockMode(WatermarkClockView.ClockMode mode, long time);
}
