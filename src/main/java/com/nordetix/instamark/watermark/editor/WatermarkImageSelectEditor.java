/*
 * Grid screen for picking a replacement image for an image watermark. open stores the
 * ImageWatermarkView in the static watermarkSource and then starts the activity. onCreate reads
 * that source to list every file in the watermark's selectPath folder into imagePaths, and to
 * build targetPath from that folder and the current image's file name. The adapter and the item
 * click listener both receive this activity and work from its fields. Back, the home button and
 * configuration changes all leave through closeEditor, which clears the static source.
 */
package com.nordetix.instamark.watermark.editor;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.GridView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.tracking.WatermarkTracker;
import com.nordetix.instamark.ui.BaseActivity;
import com.nordetix.instamark.watermark.setter.ImageSetter;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片水印的界面
 */

public class WatermarkImageSelectEditor extends BaseActivity {
    // 水印图片路径
    ArrayList imagePaths;
    /**
     * Shared between open and onCreate, so open must set it before the activity is created;
     * closeEditor resets it to null so the view is not held after the screen closes.
     */
    static ImageSetter watermarkSource = null;
    Context context;
    String targetPath;

    /**
     * Decodes the whole file at that index of imagePaths; position must be within the list.
     */
    Bitmap loadBitmap(int position) {
        return BitmapFactory.decodeFile((String)imagePaths.get(position));
    }

    static void open(Context context, ImageSetter setter) {
        Log.e("select image", "set setter");
        watermarkSource = setter;
        context.startActivity(new Intent(context, WatermarkImageSelectEditor.class));
    }

    final void closeEditor() {
        Log.e("select image", "clear setter");
        watermarkSource = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        closeEditor();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change that reaches this method closes the editor instead of
        // rebuilding the grid.
        closeEditor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WatermarkTracker.trackImageSelect(this);
        context = this;
        setContentView(R.layout.watermark_image_select_editor);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // 加载水印图片
        imagePaths = new ArrayList();
        File file = new File(watermarkSource.getWatermarkPath() + "/"
                + watermarkSource.getWatermarkAttributes().getString("selectPath"));
        // Only a directory is listed; if the path is a plain file or does not exist, imagePaths
        // stays empty and the grid shows nothing.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                imagePaths.add(f.getAbsolutePath());
            }
        }
        // 加载Grideview
        GridView gridView = (GridView)findViewById(R.id.gridView_image_selet);
        gridView.setAdapter(new ImageSelectAdapter(this));
        // Tablets in landscape get 5 columns; tablets in portrait and all phones get 3.
        if (isTablet()) {
            if (isLandscape()) {
                gridView.setNumColumns(5);
            } else {
                gridView.setNumColumns(3);
            }
        } else {
            gridView.setNumColumns(3);
        }
        gridView.setOnItemClickListener(new ImageSelectItemClickListener(this));
        String imgPath = watermarkSource.getImagePath();
        // lastIndexOf keeps the leading slash, so an image path ending in /logo.png gives imgName
        // /logo.png, which is appended straight after selectPath; the image path must contain a
        // slash.
        String imgName = imgPath.substring(imgPath.lastIndexOf("/"));
        targetPath = watermarkSource.getWatermarkPath() + "/"
                + watermarkSource.getWatermarkAttributes().getString("selectPath") + imgName;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            closeEditor();
            break;
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }

}
