/*
 * Reads the paths, the bitmaps and the path in use from the editor that owns it, so each redraw
 * shows the current imagePaths and targetPath.
 */
package com.nordetix.instamark.watermark.editor;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Square thumbnails of the images an image element can show; the one in use is marked.
 */
class ImageSelectAdapter extends BaseAdapter {
    private final WatermarkImageSelectEditor editor;

    ImageSelectAdapter(WatermarkImageSelectEditor editor) {
        this.editor = editor;
    }

    @Override
    public int getCount() {
        return editor.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return editor.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(editor);
        // Each cell is as tall as one column is wide: a 720-pixel grid with 3 columns gives
        // 240-pixel cells. Math.max keeps the divisor at least 1 when the column count is zero or
        // negative.
        int size = parent.getWidth() / Math.max(1, ((GridView) parent).getNumColumns());
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageBitmap(editor.loadBitmap(position));
        // The path is compared by equals with the one in use, and that image gets a yellow
        // background.
        view.setBackgroundColor(getItem(position).equals(editor.targetPath) ? Color.YELLOW : Color.TRANSPARENT);
        return view;
    }
}
