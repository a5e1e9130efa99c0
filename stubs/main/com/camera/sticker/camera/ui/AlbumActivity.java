/*
 * Stand-in for the sticker camera library's album (outside code, not served): lists the photos
 * of the pictures folder in a grid.
 */
package com.camera.sticker.camera.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the jpg, jpeg and png files of the app's own external pictures folder in a three-column
 * grid of 300-pixel-high cells, decoding each file at a quarter of its size.
 */
public class AlbumActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> photos = new ArrayList<File>();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    photos.add(f);
                }
            }
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return photos.size();
            }

            public Object getItem(int position) {
                return photos.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(AlbumActivity.this) : (ImageView) convertView;
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position).getPath(), options));
                return image;
            }
        });
        setContentView(grid);
    }
}
