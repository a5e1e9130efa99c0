/*
 * The kind a WatermarkSetter reports through getSetterType: text, image or clock.
 */
package com.nordetix.instamark.watermark.setter;

public enum WatermarkSetterType {
    TEXT, IMAGE, CLOCK
}
