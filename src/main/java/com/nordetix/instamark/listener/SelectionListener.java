/*
 * Two callbacks that take no arguments; each implementer decides what they do.
 */
package com.nordetix.instamark.listener;

/**
 * 照片标签页：清除选中状态、重新加载照片
 */
public interface SelectionListener
{
    void clearSelection();

    void refresh();
}
