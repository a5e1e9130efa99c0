/*
 * The user picks a picture through ACTION_GET_CONTENT, and onActivityResult decodes it. makeHead
 * then draws the middle square scaled to a fixed size with the badge over its corner, and keeps
 * the result in mResult. save writes mResult as a timestamped JPEG. The preview and save both
 * depend on mResult, so nothing can be saved until a picture has been decoded.
 */
package com.nordetix.eojzr.wthywinstamark.bighead.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.nordetix.eojzr.wthywinstamark.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The avatar maker: the user picks a photo, it is cropped square with a "V" badge on its
 * lower-right corner, and saved as a JPEG in the app's pictures folder.
 */
public class BigHeaderActivity extends Activity {

    /**
     * Ties a result in onActivityResult to the picker started here.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * Side in pixels of the square output; the crop and the badge are both scaled to it.
     */
    private static final int HEAD_SIZE = 480;
    private ImageView mHead;
    /**
     * Null until a picture decodes. A new pick replaces it.
     */
    private Bitmap mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_header);
        mHead = (ImageView) findViewById(R.id.iv_head);
        findViewById(R.id.iv_onBack).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves without a change when the user backs out or the picker returns no URI.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap photo = null;
        // try-with-resources closes the stream whether decoding works or not. decodeStream returns
        // null for data it can't decode.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A URI that can't be opened ends up in the same failure toast as an undecodable
            // picture.
            photo = null;
        }
        if (photo == null) {
            Toast.makeText(this, R.string.bighead_pick_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        mResult = makeHead(photo);
        mHead.setImageBitmap(mResult);
    }

    /** Crops the middle square of the photo and puts the badge on its lower-right corner. */
    private Bitmap makeHead(Bitmap photo) {
        // Takes the centered square of the shorter side. For example, 1200x800 gives side 800,
        // left 200 and top 0, and that region is scaled to 480x480.
        int side = Math.min(photo.getWidth(), photo.getHeight());
        int left = (photo.getWidth() - side) / 2;
        int top = (photo.getHeight() - side) / 2;
        Bitmap head = Bitmap.createBitmap(HEAD_SIZE, HEAD_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(head);
        canvas.drawBitmap(photo, new Rect(left, top, left + side, top + side), new Rect(0, 0, HEAD_SIZE, HEAD_SIZE), null);
        Bitmap badge = BitmapFactory.decodeResource(getResources(), R.drawable.ic_v_badge);
        // The badge is scaled to a quarter of the side, 120 px, and set flush with the lower-right
        // corner.
        int badgeSize = HEAD_SIZE / 4;
        canvas.drawBitmap(badge, null, new Rect(HEAD_SIZE - badgeSize, HEAD_SIZE - badgeSize, HEAD_SIZE, HEAD_SIZE), null);
        return head;
    }

    private void save() {
        // Without a picked picture, save only shows a hint.
        if (mResult == null) {
            Toast.makeText(this, R.string.bighead_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp gives each save a new name, so earlier avatars are not
        // overwritten.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "bighead_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 out of 100.
            mResult.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Toast.makeText(this, getString(R.string.bighead_saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.bighead_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
