/*
 * One-method callback with no arguments or result, called once per toggle.
 */
package com.nordetix.instamark.widget;

/**
 * 点击照片时切换标题栏和缩略图列表的显示
 */
public interface ChromeToggleListener
{
    void toggleChrome();
}
