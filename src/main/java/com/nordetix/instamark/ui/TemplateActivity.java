/*
 * Takes the current WatermarkImage from WatermarkImageKeeper, shows its photo in a WMBgImageView,
 * lays a TemplateWatermarkParent over it and lists the stored templates by name. Built-in
 * templates are copied from the assets and registered in the database before that list is read, so
 * they appear in it. The picture rect is known only after layout, in a posted Runnable, which also
 * shows the first template; list clicks before then are ignored. Sharing draws the watermark onto
 * a full-size copy of the photo, writes a JPEG, stores a PhotoBean and hands the file to
 * PhotoNavigator. onDestroy releases the watermark and editor state when the screen finishes.
 */
package com.nordetix.instamark.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.CropMode;
import com.nordetix.instamark.bean.PhotoBean;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.bean.WatermarkImageKeeper;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.db.DBHelper;
import com.nordetix.instamark.utils.PhotoNavigator;
import com.nordetix.instamark.watermark.builder.WatermarkDrawable;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.editor.WatermarkEditorManager;
import com.nordetix.instamark.watermark.widget.TemplateWatermarkParent;
import com.nordetix.instamark.watermark.widget.WMBgImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The template watermark editor: the cropped photo with the chosen template watermark over it.
 * A tap on an element of the watermark edits it, a long press drags it; the button saves the
 * photo with its watermark as a JPEG and shares it.
 */
public class TemplateActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TEMPLATE_ASSETS = "templates";
    /** The built-in templates (folders in the assets) with their watermark categories. */
    private static final String[] BUILT_IN_NAMES = { "classic", "clock" };
    /**
     * Parallel to BUILT_IN_NAMES: entry i is the type id stored for the template named at index i.
     */
    private static final int[] BUILT_IN_TYPES = { 3, 4 };

    /**
     * Comes from WatermarkImageKeeper, and without one the screen closes at once.
     */
    private WatermarkImage image;
    /**
     * The image's own bitmap if it holds one, else one decoded from its path. savePhoto draws on a
     * copy, so this bitmap keeps the unmarked photo.
     */
    private Bitmap photo;
    /**
     * Where the photo lies in the view, as returned by WMBgImageView.setImage. It is null until
     * the posted layout step runs, which onItemClick checks.
     */
    private Rect pictureRect;
    private TemplateWatermarkParent watermarkParent;
    /**
     * WatermarkBeans from the database. The list view shows their names in the same order, so a
     * clicked position indexes this list directly.
     */
    private List templates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = WatermarkImageKeeper.getCurrentWatermarkImage();
        // Returning before setContentView leaves watermarkParent null, which onDestroy checks
        // before releasing anything.
        if (image == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_template);
        photo = image.getBitmap() != null ? image.getBitmap() : BitmapFactory.decodeFile(image.getPath());
        final FrameLayout content = (FrameLayout) findViewById(R.id.template_content);
        final WMBgImageView photoView = (WMBgImageView) findViewById(R.id.template_photo);
        watermarkParent = new TemplateWatermarkParent(this);
        content.addView(watermarkParent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run before getWatermarks, so templates copied on this start are already in the list
        // read next.
        registerBuiltInTemplates();
        templates = DBHelper.getInstance().getWatermarks(true);
        List<String> names = new ArrayList<String>();
        for (Object bean : templates) {
            names.add(((WatermarkBean) bean).getName());
        }
        ListView list = (ListView) findViewById(R.id.template_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        findViewById(R.id.template_share).setOnClickListener(this);
        // Only a failed load is reported, as a short toast; a successful load needs no action
        // here.
        watermarkParent.setOnWatermarkLoadingListener(new TemplateWatermarkParent.OnWatermarkLoadingListerner() {
            @Override
            public void onWatermarkLoadedSuccess(WatermarkDrawable drawable, Rect layout) {
            }

            @Override
            public void onWatermarkLoadedFail(WatermarkBean bean) {
                Toast.makeText(TemplateActivity.this, R.string.template_load_failed, Toast.LENGTH_SHORT).show();
            }
        });
        // The picture's place is known once the screen is laid out.
        content.post(new Runnable() {
            @Override
            public void run() {
                // The content has no size before layout, hence the post. setImage fits the photo
                // into the content's width and height and returns the rect it occupies.
                pictureRect = photoView.setImage(image, content.getWidth(), content.getHeight(), photo);
                watermarkParent.setPictureRect(pictureRect);
                // An empty list leaves the picture without a watermark until the user picks one,
                // and there are none to pick.
                if (!templates.isEmpty()) {
                    showTemplate((WatermarkBean) templates.get(0));
                }
            }
        });
    }

    /**
     * Removes the previous watermark first, then builds the chosen one with the picture's
     * on-screen width and the default crop mode.
     */
    private void showTemplate(WatermarkBean bean) {
        watermarkParent.removeWatermark();
        watermarkParent.setWatermark(bean, pictureRect.width(), CropMode.DEFAULT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Before layout, pictureRect is null and showTemplate would dereference it, so early
        // clicks are dropped.
        if (pictureRect != null) {
            showTemplate((WatermarkBean) templates.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Saves first, then shares the file and keeps this screen open (finish is false).
            PhotoNavigator.sharePhoto(this, Uri.fromFile(savePhoto()), false);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.template_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Draws the watermark over the photo at the photo's size into a JPEG and records it for the gallery. */
    File savePhoto() throws IOException {
        // A mutable ARGB_8888 copy, so the drawing never touches photo, which is still on screen.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        WatermarkDrawable watermark = watermarkParent.getWatermark();
        if (watermark != null) {
            Canvas canvas = new Canvas(result);
            // Screen-to-photo factor. For example, a 2000 px wide photo shown 500 px wide gives 4,
            // so a watermark placed at left 20 on screen is drawn at 80.
            float scale = (float) result.getWidth() / pictureRect.width();
            Rect layout = watermarkParent.getWatermarkLayoutToPicture();
            // The translate is in photo pixels and comes before the scale. The scale then enlarges
            // the view's own drawing, which was laid out at screen size.
            canvas.translate(layout.left * scale, layout.top * scale);
            canvas.scale(scale, scale);
            watermark.getView().draw(canvas);
        }
        // One millisecond value names the file and goes into the PhotoBean both whole and cast to
        // int; the cast keeps only the low 32 bits.
        long time = System.currentTimeMillis();
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + time + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
            result.recycle();
        }
        // Records the file with the shown template's type id.
        DBHelper.getInstance().store(new PhotoBean((int) time, watermarkParent.getWatermarkBean().getTypeId(),
                file.getAbsolutePath(), time));
        return file;
    }

    /**
     * On first start the built-in templates of the assets are copied into the data folder and
     * stored as downloaded watermarks, with ids 1, 2, ... below those of the store.
     */
    private void registerBuiltInTemplates() {
        try {
            // Read once. A bean holding only id i + 1 is compared against this list, and a match
            // means the template is already registered and is skipped.
            List stored = DBHelper.getInstance().getWatermarks(true);
            for (int i = 0; i < BUILT_IN_NAMES.length; i++) {
                WatermarkBean bean = new WatermarkBean();
                bean.setId(i + 1);
                if (stored.contains(bean)) {
                    continue;
                }
                // Copied under DATA_DIR/watermark/<name>, and that folder becomes the bean's file
                // path.
                File dir = new File(AppConfig.DATA_DIR + "watermark/" + BUILT_IN_NAMES[i]);
                copyAssets(TEMPLATE_ASSETS + "/" + BUILT_IN_NAMES[i], dir);
                bean.setName(BUILT_IN_NAMES[i]);
                bean.setTypeId(BUILT_IN_TYPES[i]);
                bean.setFilePath(dir.getAbsolutePath());
                bean.setDownload(true);
                bean.setDownloadTime(System.currentTimeMillis());
                DBHelper.getInstance().updateWatermark(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void copyAssets(String path, File target) throws IOException {
        // list returns no children for a file, so that branch copies bytes. A folder recurses into
        // each child, keeping the same relative names under target.
        String[] children = getAssets().list(path);
        if (children.length == 0) {
            target.getParentFile().mkdirs();
            InputStream in = getAssets().open(path);
            OutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return;
        }
        for (String child : children) {
            copyAssets(path + "/" + child, new File(target, child));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs only on a real finish, not a configuration change, and only if onCreate got past
        // the missing-image check.
        if (isFinishing() && watermarkParent != null) {
            watermarkParent.removeWatermark();
            // These singletons and the kept image outlive the activity, so they are cleared
            // together with the watermark.
            EditorCache.getInstance().clear();
            WatermarkEditorManager.getInstance().release(this, true);
            WatermarkImageKeeper.removeWatermarkImage(this);
        }
    }
}
