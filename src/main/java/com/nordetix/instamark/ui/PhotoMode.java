/*
 * Enum of the photo list's two modes, INTENT and SELECT.
 */
package com.nordetix.instamark.ui;

/**
 * 照片列表状态：浏览或多选
 */
public enum PhotoMode
{
    INTENT, SELECT
}
