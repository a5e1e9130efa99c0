/*
 * Lets the user crop a picture to a fixed aspect ratio, optionally apply a filter, and save the
 * crop as a JPEG. On attach it reads arguments from the host activity and resolves the image path,
 * EXIF rotation, full-size dimensions and MediaStore date. onCreateView then builds the action
 * bar, crop view and filter list, onResume decodes a scaled preview bounded by maxSize, and
 * onPause drops it. Saving maps the crop rectangle from preview coordinates to unrotated
 * full-resolution coordinates, decodes only that region with subsampling, rotates and filters it,
 * then writes it and wraps it in a WatermarkImage. Filtering and saving are started as FilterTask
 * and SaveTask behind a loading dialog.
 */
package com.nordetix.instamark.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import com.edmodo.cropper.CropImageView;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.filter.bean.Filter;
import com.nordetix.instamark.bean.CropMode;
import com.nordetix.instamark.bean.Size;
import com.nordetix.instamark.bean.WatermarkImage;
import com.nordetix.instamark.store.FilterStore;
import com.nordetix.instamark.ui.BaseActivity;
import com.nordetix.instamark.utils.PathUtils;
import com.nordetix.instamark.utils.SizeUtils;
import com.nordetix.media.util.BitmapLoader;
import com.nordetix.prefs.PreferenceHelper;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Receives crop-mode changes from the action bar drop-down and item clicks from the horizontal
 * filter list.
 */
public class ImageCropFragment extends Fragment implements ActionBar.OnNavigationListener,
        AdapterView.OnItemClickListener {

    private static final String ARG_SHOW_HELP = "show_help";

    private static final String KEY_IMAGE_URI = "uri";

    private static final String KEY_RESULT_IMAGE_PATH = "result_save_path";
    private static final String KEY_RESULT_IMAGE_SIZE = "result_size";

    private static final String KEY_CURRENT_FILTER_ID = "current_filter_id";
    private static final String KEY_CURRENT_CROP_MODE = "current_crop_mode";

    private static final String KEY_SELECTED_POSITION = "selected_position";

    /**
     * Preference file and key that record whether the help overlay has already been shown once.
     */
    private static final String PREF_FILE_NAME = "page_help_state";
    private static final String KEY_SHOW_STATE = "image_crop_help_show_state";
    private static final String ARG_CROP_MODE_NAME = "crop_mode";

    /**
     * Default crop-mode name; when the argument is absent or equals this, the action bar offers a
     * drop-down to switch modes.
     */
    private static final String ARG_CROP_MODE_NAME_CHANGE = "change";

    /**
     * Screen width capped at 720, used as both bounds when decoding the preview.
     */
    private int maxSize;
    private CropMode cropMode = CropMode.ONE_ONE;
    /**
     * Full-resolution dimensions in display orientation, already swapped when the EXIF rotation is
     * 90 or 270.
     */
    private int imageWidth, imageHeight;

    private String imagePath;
    /**
     * Degrees from EXIF, one of 0, 90, 180 or 270.
     */
    private int rotation;
    private Uri imageUri;
    /**
     * Milliseconds taken from MediaStore, or the current time when that lookup gives nothing.
     */
    private long dateAdded;

    CropImageView cropImageView;

    private View helpView;

    private long lastClickTime;
    private HListView hListView;
    private FilterAdapter adapter;
    Filter currentFilter;
    /**
     * Kept so the same EXIF data can be attached to the saved result.
     */
    private ExifInterface exif;
    /**
     * Preview bitmap shown in the crop view; null from onPause until the next onResume, and filter
     * clicks are ignored while it is null.
     */
    Bitmap sourceBitmap;
    Bitmap resultBitmap;

    private NavigationCallback navigationCallback;

    private String resultSavePath;
    private boolean showHelp = false;
    private int selectedPosition;

    private String cropModeName = null;
    private Size resultSize;

    Handler handler = new MessageHandler(this);
    private ListView listView;


    /**
     * Reads through the imagePath field and stores the ExifInterface in exif. Only the three
     * rotate orientations give a non-zero result; flips, a missing tag or any read error give 0.
     */
    private int getExifRotation(String path) {
        int rotate = 0;
        try {
            exif = new ExifInterface(imagePath);
            int tag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs here so the image path, rotation and crop mode exist before onCreateView; saved
        // state restored later there overrides the crop mode.
        readArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_crop, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty bundle is skipped, so the argument-derived crop mode and filter survive.
        if (savedInstanceState != null && savedInstanceState.size() > 0) {
            restoreState(savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_image_handle, container, false);
        setupActionBar();
        initViews(view);
        // navigationCallback is null unless the drop-down was enabled, which skips this loop;
        // otherwise the entry matching cropMode is selected so the drop-down shows the current
        // mode.
        for (int i = 0; navigationCallback != null && i < navigationCallback.getCount(); i++) {
            if (navigationCallback.getCropModeOption(i).cropMode == cropMode) {
                getActivity().getActionBar().setSelectedNavigationItem(i);
            }
        }
        showHelpIfNeeded(view);
        return view;
    }


    /**
     * Rotates about the centre; createBitmap sizes the output to the rotated bounds, so a 400x300
     * bitmap rotated 90 degrees becomes 300x400.
     */
    private Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Expects rect in unrotated source coordinates. It decodes just that region subsampled, frees
     * the decoder, then rotates the result into display orientation and recycles the unrotated
     * copy.
     */
    private Bitmap decodeRegion(Size target, Rect rect) throws IOException {
        BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(imagePath, false);
        int ratio = calculateSampleSize(target, rect);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = ratio;

        Bitmap bitmap = regionDecoder.decodeRegion(rect, options);
        regionDecoder.recycle();
        if (rotation != 0) {
            Bitmap rotated = rotateBitmap(bitmap);
            bitmap.recycle();
            System.gc();
            bitmap = rotated;
        }

        return bitmap;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        setCropMode(navigationCallback.getCropModeOption(itemPosition).cropMode);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the help overlay is visible, any menu item only dismisses it and is consumed.
        if (isHelpVisible()) {
            hideHelp();
            return true;
        } else {
            switch (item.getItemId()) {
                case R.id.action_save:
                    confirmCrop();
                    break;
                // Up navigation cancels through the host activity.
                case android.R.id.home:
                    ((CropHost) getActivity()).onCancel();
                    break;
            }
            return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // References are released here and the preview is decoded again in onResume.
        sourceBitmap = null;
        resultBitmap = null;
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A null preview makes loadImage throw, and the host is told the load failed.
            loadImage();
        } catch (Exception e) {
            e.printStackTrace();
            ((CropHost) getActivity()).onLoadFailed();
        }
    }

    // Maps a rect in display orientation back to the coordinates of the unrotated source image.
    private Rect rotateRect(Rect r, int rotate) {
        if (rotate == 0 || rotate == 360) {
            return r;
        }
        int left = r.left;
        int right = r.right;
        int top = r.top;
        int bottom = r.bottom;

        Rect rotated = new Rect();
        // Example for 90 with imageWidth 3000: display rect left 100, top 200, right 1100, bottom
        // 1200 becomes source left 200, right 1200, top 1900, bottom 2900.
        switch (rotate) {
            case 90:
                rotated.top = imageWidth - right;
                rotated.bottom = imageWidth - left;
                rotated.left = top;
                rotated.right = bottom;
                break;
            case 180:
                rotated.top = imageHeight - bottom;
                rotated.bottom = imageHeight - top;
                rotated.left = imageWidth - right;
                rotated.right = imageWidth - left;
                break;
            case 270:
                rotated.top = left;
                rotated.bottom = right;
                rotated.left = imageHeight - bottom;
                rotated.right = imageHeight - top;
                break;
        }
        return rotated;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Filter object itself is serialized under this key, not just an id.
        outState.putSerializable(KEY_CURRENT_FILTER_ID, currentFilter);
        outState.putSerializable(KEY_CURRENT_CROP_MODE, cropMode);
        outState.putInt(KEY_SELECTED_POSITION, selectedPosition);
    }

    final WatermarkImage createResultImage() throws IOException {
        // Order matters: the crop rect is scaled to full-resolution display coordinates, then
        // mapped to unrotated source coordinates, which decodeRegion needs before it rotates back.
        Bitmap cropBitmap = decodeRegion(getTargetSize(), rotateRect(getCropRect(), rotation));

        // A filter index of -1 leaves the crop unfiltered.
        if (currentFilter != null && currentFilter.getFilterIndex() != -1) {
            cropBitmap = currentFilter.filterBitmap(getActivity(), cropBitmap, true);
        }

        // saveBitmap recycles the crop after writing; a null save path ends in an IOException
        // instead of a result.
        String savePath = saveBitmap(cropBitmap, true);
        if (savePath != null) {
            WatermarkImage result = new WatermarkImage(savePath, cropBitmap.getWidth(), cropBitmap.getHeight(), dateAdded);
            result.setResultSize(getTargetSize());
            result.setExif(exif);
            return result;
        } else {
            throw new IOException();
        }
    }

    /**
     * An explicit size from the arguments wins; otherwise the size comes from the current crop
     * mode.
     */
    private Size getTargetSize() {
        return resultSize == null ? SizeUtils.getResultSize(cropMode) : resultSize;
    }

    private Rect getCropRect() {
        // Converts preview pixels to full-size pixels: with imageWidth 2400 and a 720-wide
        // preview, xScale is 3.333, so a crop at left 60, width 600 becomes left 200, right 2200.
        float xScale = (float) imageWidth / sourceBitmap.getWidth();
        float yScale = (float) imageHeight / sourceBitmap.getHeight();

        RectF actualCropRect = cropImageView.getActualCropRect();
        int left = (int) (actualCropRect.left * xScale);
        // Right and bottom are built from the scaled width and height plus the scaled origin.
        int right = (int) (actualCropRect.width() * xScale + left);
        int top = (int) (actualCropRect.top * yScale);
        int bottom = (int) (actualCropRect.height() * yScale + top);

        return new Rect(left, top, right, bottom);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks less than 1000 ms after the last accepted one are dropped without updating
        // lastClickTime; with the last at 4500, a click at 5200 is ignored and one at 5500
        // applies.
        if (currentTimeMillis - lastClickTime >= 1000) {
            lastClickTime = currentTimeMillis;
            applyFilter(position);
        }
    }

    private void applyFilter(int position) {
        // Ignored until the preview is loaded, since the filter task needs it.
        if (sourceBitmap != null) {
            currentFilter = adapter.getFilter(position);
            // The chosen filter index is persisted before the list refreshes to show the new
            // selection.
            FilterStore.saveFilterIndex(getActivity(), currentFilter.getFilterIndex());
            adapter.notifyDataSetChanged();
            processFilter(currentFilter, sourceBitmap);
            selectedPosition = position;
        }
    }

    /**
     * Returns the path written, or null without writing anything when no save path is available.
     */
    private String saveBitmap(Bitmap bitmap, boolean recycle) throws IOException {
        String cropPath = getSavePath();
        if (cropPath != null) {
            File saveFile = new File(cropPath);
            ensureFile(saveFile);
            FileOutputStream fos = new FileOutputStream(saveFile);
            // Always written as JPEG at quality 80, whatever the path's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // Only a bitmap that was actually written is recycled.
            if (recycle) {
                bitmap.recycle();
            }
        }
        return cropPath;
    }

    private String getSavePath() {
        return resultSavePath == null ? PathUtils.getDefaultSavePath() : resultSavePath;
    }

    private int[] getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Subsampling factor so the decoded region is not much larger than the target: a
     * 3000-pixel-wide rect for a 1080-wide target gives ceil(2.78) = 3.
     */
    private int calculateSampleSize(Size target, Rect rect) {
        int rectWidth = rect.width();
        int ratio;
        // rect is in unrotated source coordinates, so after a 90 or 270 rotation its width becomes
        // the output height.
        if (rotation == 90 || rotation == 270) {
            ratio = (int) Math.ceil((double) rectWidth / target.getHeight());
        } else {
            ratio = (int) Math.ceil((double) rectWidth / target.getWidth());
        }
        // A rect narrower than the target would give 0, which is clamped to 1 for a
        // full-resolution decode.
        return ratio >= 1 ? ratio : 1;
    }

    /**
     * Creates missing parent directories; createNewFile leaves an existing file alone, and the
     * later FileOutputStream truncates it.
     */
    private void ensureFile(File file) throws IOException {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
    }

    /**
     * Falls back to the current time when the query fails, returns no cursor, or holds a
     * non-positive value.
     */
    private long getImageDateMillis() {
        long dateAdded = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columnDateAdded = {MediaStore.Images.ImageColumns.DATE_ADDED};
            cursor = getActivity().getContentResolver().query(imageUri, columnDateAdded, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                long date = cursor.getLong(cursor.getColumnIndex(columnDateAdded[0]));
                if (date > 0) {
                    // DATE_ADDED is in seconds, so it is scaled to milliseconds.
                    dateAdded = date * 1000;
                }
                Log.e("time", "" + new Date(dateAdded));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dateAdded;
    }

    /**
     * The loading dialog is shown before the save task starts.
     */
    private void confirmCrop() {
        ((BaseActivity) getActivity()).prepareLoadingDialog();
        ((BaseActivity) getActivity()).showLoadingDialog();
        runSaveTask();
    }

    private void processFilter(Filter filter, Bitmap sourceBitmap) {
        ((BaseActivity) getActivity()).prepareLoadingDialog();
        ((BaseActivity) getActivity()).showLoadingDialog();
        new FilterTask(this, filter).start();
    }

    private void readArguments() {
        Bundle argument = ((CropHost) getActivity()).getFragmentArgs();
        resultSavePath = argument.getString(KEY_RESULT_IMAGE_PATH);
        // A missing crop-mode argument defaults to "change", which both keeps the default mode and
        // enables the drop-down.
        cropModeName = argument.getString(ARG_CROP_MODE_NAME, ARG_CROP_MODE_NAME_CHANGE);
        resultSize = (Size) argument.getSerializable(KEY_RESULT_IMAGE_SIZE);
        showHelp = argument.getBoolean(ARG_SHOW_HELP, false);
        // Only "4:3", "1:1" and "3:4" change the mode; any other name keeps ONE_ONE.
        parseCropMode(cropModeName);

        imageUri = (Uri) argument.getParcelable(KEY_IMAGE_URI);
        dateAdded = getImageDateMillis();

        imagePath = BitmapLoader.getImagePath(getActivity(), imageUri);
        imagePath = normalizePath(imagePath);
        // A null path, including a rejected GIF or BMP, skips rotation and size detection, leaving
        // rotation and both dimensions at 0.
        if (imagePath != null) {
            try {
                rotation = getExifRotation(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BitmapFactory.Options options = BitmapLoader.decodeBounds(new BitmapFactory.Options(), new File(imagePath));

            // Dimensions are swapped so they match the preview, which is decoded already rotated.
            if (rotation == 90 || rotation == 270) {
                imageWidth = options.outHeight;
                imageHeight = options.outWidth;
            } else {
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
            }

            maxSize = getScreenSize()[0];
            // For example a 1080-pixel screen gives 720, while a 480-pixel screen keeps 480.
            maxSize = maxSize > 720 ? 720 : maxSize;

        }
    }

    private void parseCropMode(String cropModeName) {
        if ("4:3".equals(cropModeName)) {
            cropMode = CropMode.FOUR_THREE;
        } else if ("1:1".equals(cropModeName)) {
            cropMode = CropMode.ONE_ONE;
        } else if ("3:4".equals(cropModeName)) {
            cropMode = CropMode.THREE_FOUR;
        }
    }

    // Strips the scheme prefix; GIF and BMP images are not supported.
    private String normalizePath(String imagePath) {
        // The suffix check is case-insensitive and reads the imagePath field, which holds the same
        // value as the argument when called from readArguments.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        String FILE_PREFIX = "file://";
        String CONTENT_PREFIX = "content://";
        if (imagePath.startsWith(FILE_PREFIX)) {
            imagePath = imagePath.substring(FILE_PREFIX.length());
        } else if (imagePath.startsWith(CONTENT_PREFIX)) {
            imagePath = imagePath.substring(CONTENT_PREFIX.length());
        }
        String GIF_SUFF = ".gif";
        String BMP_SUFF = ".bmp";
        if (this.imagePath.toLowerCase().endsWith(GIF_SUFF) || this.imagePath.toLowerCase().endsWith(BMP_SUFF)) {
            return null;
        }
        return imagePath;
    }

    private void loadImage() {
        // The preview is decoded already rotated by the EXIF angle, so it matches imageWidth and
        // imageHeight.
        sourceBitmap = BitmapLoader.decodeScaledBitmap(imagePath, maxSize, maxSize, rotation);
        if (sourceBitmap != null) {
            cropImageView.setImageBitmap(sourceBitmap);
            // A freshly decoded preview is unfiltered, so a saved or restored filter is applied
            // again.
            if (currentFilter != null && currentFilter.getFilterIndex() != -1) {
                processFilter(currentFilter, sourceBitmap);
            }
            System.gc();
        } else {
            throw new RuntimeException();
        }
    }

    final void hideHelp() {
        helpView.setVisibility(View.GONE);
    }

    private void restoreState(Bundle savedInstanceState) {
        currentFilter = (Filter) savedInstanceState.getSerializable(KEY_CURRENT_FILTER_ID);
        cropMode = (CropMode) savedInstanceState.getSerializable(KEY_CURRENT_CROP_MODE);
        selectedPosition = savedInstanceState.getInt(KEY_SELECTED_POSITION);
    }

    private boolean isHelpVisible() {
        return helpView != null && helpView.getVisibility() == View.VISIBLE;
    }

    private void showHelpIfNeeded(View view) {
        // Shown at most once: requested by the argument and not yet recorded in preferences.
        if (showHelp && !isHelpShown()) {
            inflateHelpView(view);
            // Recorded as soon as it is inflated, so later visits skip it even if it is never
            // dismissed.
            markHelpShown();
        }
    }

    private void inflateHelpView(View view) {
        ViewStub helpViewStub = (ViewStub) view.findViewById(R.id.vs_image_crop_help);
        helpViewStub.setLayoutResource(R.layout.image_crop_help);
        helpView = helpViewStub.inflate();
        helpView.setOnClickListener(new HelpClickListener(this));
    }

    private void markHelpShown() {
        PreferenceHelper.putBoolean(getActivity(), PREF_FILE_NAME, KEY_SHOW_STATE, true);
    }

    private boolean isHelpShown() {
        return PreferenceHelper.getBoolean(getActivity(), PREF_FILE_NAME, KEY_SHOW_STATE, false);
    }

    private void setupActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        setHasOptionsMenu(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        if (ARG_CROP_MODE_NAME_CHANGE.equals(cropModeName)) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            navigationCallback = new NavigationCallback(this);
            actionBar.setListNavigationCallbacks(navigationCallback, this);
        }
    }

    private void initViews(View view) {
        initCropView(view);
        initFilterList(view);
    }

    /**
     * Large landscape screens use a vertical ListView, all others the horizontal HListView;
     * setSelection restores the saved scroll position.
     */
    private void initFilterList(View view) {
        boolean isLandscape = isLandscapeLayout();
        if (isLandscape) {
            listView = (ListView) view.findViewById(R.id.lv_filter);
        } else {
            hListView = (HListView) view.findViewById(R.id.hlv_filter);
        }
        adapter = new FilterAdapter(this, getActivity());
        if (isLandscape) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ListItemClickListener(this));
            listView.setSelection(selectedPosition);
        } else {
            hListView.setAdapter(adapter);
            // Only the horizontal list goes through onItemClick and its click throttle; the
            // vertical list uses ListItemClickListener.
            hListView.setOnItemClickListener(this);
            hListView.setSelection(selectedPosition);
        }

    }
    protected boolean isLargeScreen() {
        // Masks the size bits, so both large and extra-large screens count.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private boolean isLandscapeLayout() {
        return isLargeScreen() &&getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void initCropView(View view) {
        cropImageView = (CropImageView) view.findViewById(R.id.civ_image);
        // The crop box keeps a fixed ratio, which setCropMode chooses.
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setEdgeKeep(true);
        setCropMode(cropMode);
    }

    private void setCropMode(CropMode mode) {
        switch (mode) {
            case THREE_FOUR:
                setThreeFourRatio();
                break;
            case FOUR_THREE:
                setFourThreeRatio();
                break;
            case ONE_ONE:
                setOneOneRatio();
                break;
        }
        // Stored after the view is updated; getTargetSize reads it to pick the result size.
        cropMode = mode;
    }

    private void setThreeFourRatio() {
        // 75:100 and 100:75 give 3:4 and 4:3, and 100:100 gives a square.
        cropImageView.setAspectRatio(75, 100);
    }

    private void setFourThreeRatio() {
        cropImageView.setAspectRatio(100, 75);
    }

    private void setOneOneRatio() {
        cropImageView.setAspectRatio(100, 100);
    }


    private void runSaveTask() {
        new SaveTask(this).start();
    }

}
