/*
 * Runs the doodle editor screen, linking a GraffitiView to a tool bar with a brush/eraser radio
 * group, a size seek bar, and color and style buttons that toggle one fragment in the bottom_menu
 * slot. onCreate finds the views first, then restores width, color and style from BrushPrefs.
 * Later changes made through the seek bar or the style picker are written back to BrushPrefs.
 * Undo, redo, clear, save and exit go through the options menu, which is rebuilt whenever the
 * canvas reports a new path. Saving shrinks the canvas image to at most 500 px per side, puts it
 * in the static savedBitmap and finishes with the item id as the result.
 */
package com.nordetix.instamark.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.brush.BrushEffect;
import com.nordetix.instamark.brush.BrushInfo;
import com.nordetix.instamark.brush.BrushStyle;
import com.nordetix.instamark.fragment.BrushStyleFragment;
import com.nordetix.instamark.fragment.ColorFragment;
import com.nordetix.instamark.fragment.MenuFragment;
import com.nordetix.instamark.fragment.OnStyleSelectedListener;
import com.nordetix.instamark.prefs.BrushPrefs;
import com.nordetix.instamark.statistics.StatisticsHelper;
import com.nordetix.instamark.logging.AppLog;
import com.nordetix.instamark.utils.EventTracker;
import com.nordetix.instamark.utils.ScreenUtils;
import com.nordetix.instamark.widget.GraffitiView;
import com.nordetix.instamark.widget.GraffitiViewExt;
import com.nordetix.instamark.widget.OnPathAddedListener;
import com.nordetix.instamark.widget.ScalableCircle;

public class DoodleActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, OnPathAddedListener
{
    /**
     * Read from the launching intent's "id" extra, with -1 when absent, and sent back unchanged in
     * the save result.
     */
    private int itemId = -1;

    private ImageView colorView;

    private ImageView styleView;

    /**
     * Given to each new ColorFragment; the handler is built with this activity so it can reach the
     * activity's package-visible methods.
     */
    OnColorSelectedListener colorListener = new ColorSelectionHandler(this);

    /**
     * Given to each new BrushStyleFragment in toggleStyleMenu.
     */
    OnStyleSelectedListener styleListener = new StyleSelectionHandler(this);

    GraffitiView graffitiView;

    private ScalableCircle brushSizeView;

    private SeekBar brushSizeSeekBar;

    private ViewGroup toolLayout;

    Handler handler = new DoodleHandler(this);

    /**
     * Toggles the color picker: a ColorFragment already in the slot is removed, otherwise a new
     * one replaces whatever the slot holds. A shown style menu is therefore swapped out, so only
     * one bottom menu shows at a time.
     */
    final void toggleColorMenu()
    {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment colorFragment = fragmentManager.findFragmentById(R.id.bottom_menu);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (colorFragment != null && colorFragment instanceof ColorFragment)
        {
            transaction.remove(colorFragment);
        }
        else
        {
            // The new picker starts from the view's current paint color.
            colorFragment =
                    ColorFragment.newInstance(R.id.bottom_menu, graffitiView.getPaintColor());

            ((ColorFragment) colorFragment).setOnColorSelectedListener(colorListener);
            transaction.replace(R.id.bottom_menu, colorFragment);
        }
        transaction.commit();
    }

    /**
     * Removes whatever fragment is in the bottom slot, whatever its type, and does nothing when
     * the slot is empty.
     */
    final void hideBottomMenu()
    {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.bottom_menu);
        if (fragment != null)
        {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Style-menu counterpart of toggleColorMenu: a BrushStyleFragment in the slot is removed,
     * otherwise a new one wired to styleListener replaces the slot. Every call is counted through
     * StatisticsHelper first, whether it opens or closes the menu.
     */
    final void toggleStyleMenu()
    {
        StatisticsHelper.trackStyleClick(this);
        FragmentManager fragmentManager = getFragmentManager();
        Fragment styleFragment = fragmentManager.findFragmentById(R.id.bottom_menu);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (styleFragment != null && styleFragment instanceof BrushStyleFragment)
        {
            // The lifecycle flags read here only feed the debug log; none of them changes what the
            // transaction does.
            styleFragment.isVisible();
            boolean inLayout = styleFragment.isInLayout();
            boolean detached = styleFragment.isDetached();
            boolean added = styleFragment.isAdded();
            boolean removing = styleFragment.isRemoving();
            boolean hidden = styleFragment.isHidden();
            boolean resume = styleFragment.isResumed();
            boolean viewNull = true;
            View styleView = styleFragment.getView();
            if (styleView != null)
            {
                viewNull = false;
            }
            AppLog.debug("DoodleActivity", String.format("inLayout %s,detached %s added %s removing %s hidden %s resumed %s View is null? %s",inLayout,detached,added,removing,hidden,resume,viewNull));
            transaction.remove(styleFragment);
        }
        else
        {
            AppLog.debug("DoodleActivity", "showStyleView is not exist");
            BrushStyleFragment fragment =
                    (BrushStyleFragment) MenuFragment.create(BrushStyleFragment.class, R.id.bottom_menu);
            fragment.setOnStyleSelectedListener(styleListener);
            transaction.replace(R.id.bottom_menu, fragment);
        }
        transaction.commit();
    }

    private void onStyleButtonClicked()
    {
        toggleStyleMenu();
    }

    private void onColorButtonClicked()
    {
        toggleColorMenu();
    }

    /**
     * Stores the current paint width so loadBrushPrefs can restore it on the next launch.
     */
    private void savePaintWidth()
    {
        BrushPrefs.getInstance().savePaintWidth(graffitiView.getPaintWidth());
    }

    private void saveEraserWidth()
    {
        BrushPrefs.getInstance().saveEraserWidth(graffitiView.getEraserWidth());
    }

    /**
     * loadBrushPrefs reads element 0 of the stored colors as the paint color and passes elements
     * 3, 2 and 1 to the BrushStyle constructor, so the argument order here decides what is
     * restored.
     */
    final void saveBrushColor()
    {
        BrushPrefs.getInstance().saveBrushColor(graffitiView.getPaintColor(),
                ((GraffitiViewExt) graffitiView).getBrushInfo().highlightColor,
                ((GraffitiViewExt) graffitiView).getBrushInfo().shadowColor,
                ((GraffitiViewExt) graffitiView).getBrushInfo().baseColor);
    }

    /**
     * Both casts require the view to be a GraffitiViewExt whose brush info is a BrushStyle.
     * loadBrushPrefs uses only the stored index; the resource id it restores comes from the
     * effect, not from this saved value.
     */
    private void saveBrushStyle()
    {
        BrushEffect brushEffect = ((GraffitiViewExt) graffitiView).getBrushEffect();
        BrushStyle brushInfo = (BrushStyle) ((GraffitiViewExt) graffitiView).getBrushInfo();
        BrushPrefs.getInstance().saveBrushStyle(brushEffect.index, brushInfo.resourceId);
        AppLog.debug("DoodleActivity", "saveBrushStyle index "+brushEffect.index+" resourceId "+brushInfo.resourceId);
    }

    /**
     * Repaints the color swatch with the view's paint color.
     */
    final void updateColorIndicator()
    {
        applyColorToView(colorView, graffitiView.getPaintColor());
    }

    /**
     * The style button shows the image of the current BrushStyle; the cast fails if the brush info
     * is another BrushInfo type.
     */
    private void updateStyleIndicator()
    {
        GraffitiViewExt viewExt = ((GraffitiViewExt) graffitiView);
        BrushStyle style = (BrushStyle) viewExt.getBrushInfo();
        int resId = style.resourceId;

        styleView.setImageResource(resId);
    }

    /**
     * Turns the active width (paint width in brush mode, eraser width in eraser mode) back into
     * seek bar progress, the inverse of the mapping in onStopTrackingTouch: (width - min)
     * / (max - min) * seekMax.
     */
    private void syncBrushSizeProgress()
    {
        GraffitiViewExt viewExt = (GraffitiViewExt) graffitiView;
        if (!viewExt.isEraserMode())
        {
            float width = viewExt.getPaintWidth();
            float maxWidth = GraffitiView.getMaxStrokeWidth();
            float minWidth = GraffitiView.getMinStrokeWidth();
            int seekMax = brushSizeSeekBar.getMax();
            // Example with min 2, max 42 and seekMax 100: a width of 12 gives (12 - 2) / 40 * 100
            // = 25. The int cast truncates, so 12.3 would also give 25.
            int progress = (int) ((width - minWidth) / (maxWidth - minWidth) * seekMax);
            brushSizeSeekBar.setProgress(progress);
        }
        else
        {
            float width = viewExt.getEraserWidth();
            float maxWidth = GraffitiView.getMaxStrokeWidth();
            float minWidth = GraffitiView.getMinStrokeWidth();
            int seekMax = brushSizeSeekBar.getMax();
            int progress = (int) ((width - minWidth) / (maxWidth - minWidth) * seekMax);
            brushSizeSeekBar.setProgress(progress);
        }
    }

    /**
     * Fits the bitmap inside 500x500 while keeping its aspect ratio, using the smaller of the two
     * ratios. For 1000x600 the ratios are 0.5 and 0.833, so 0.5 is used and the result is 500x300.
     * A bitmap already within bounds comes back as the same object, and captureBitmap relies on
     * that to decide whether to recycle.
     */
    private Bitmap scaleBitmap(Bitmap inputBm)
    {
        int w = inputBm.getWidth();
        int h = inputBm.getHeight();
        float ratio = 1.0f;
        if (w > 500 || h > 500)
        {
            float w_ratio = 500.0f / w;
            float h_ratio = 500.0f / h;
            ratio = w_ratio < h_ratio ? w_ratio : h_ratio;
            w = (int) (w * ratio);
            h = (int) (h * ratio);
            Bitmap resizedBm =
                    Bitmap.createScaledBitmap(inputBm, w, h, true);
            return resizedBm;
        }
        else
        {
            return inputBm;
        }
    }

    /**
     * Maps a Configuration orientation, through its ActivityInfo screen-orientation constant
     * (UNSPECIFIED for a value other than landscape or portrait), to its name and appends the
     * screen size as "WxH" from ScreenUtils.
     */
    public static String orientationName(int orientation, Activity activity)
    {
        orientation = orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : orientation == Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        String result = "";
        switch (orientation)
        {
        case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            result = "LANDSCAPE";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            result = "PORTRAIT";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
            result = "UNSPECIFIED";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
            result = "BEHIND";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
            result = "FULL_SENSOR";
            break;

        case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
            result = "NOSENSOR";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            result = "REVERSE_LANDSCAPE";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            result = "REVERSE_PORTRAIT";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
            result = "SENSOR";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            result = "SENSOR_LANDSCAPE";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            result = "SENSOR_PORTRAIT";
            break;
        case ActivityInfo.SCREEN_ORIENTATION_USER:
            result = "USER";
            break;
        }
        int[] screenSize = ScreenUtils.getScreenSize(activity);
        result = result + " " + screenSize[0] + "x" + screenSize[1];
        return result;
    }

    /**
     * Feeds the orientation from the activity's current Configuration into orientationName.
     */
    public static String currentOrientationName(Activity activity)
    {
        int currentOrientation = activity.getResources().getConfiguration().orientation;
        return orientationName(currentOrientation, activity);
    }

    /**
     * Colors a swatch view. If the image is already a ShapeDrawable, only its paint color changes
     * and the view is redrawn. Otherwise a new shape in the color becomes the background and the
     * border image is set on top of it.
     */
    private void applyColorToView(ImageView view, int color)
    {
        Drawable drawable = view.getDrawable();
        if (drawable != null && drawable instanceof ShapeDrawable)
        {
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
            shapeDrawable.getPaint().setColor(color);
            view.invalidate();
        }
        else
        {
            // All eight outer corner radii are zero, so the outer edge is a plain rectangle.
            float[] outerR = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
            int width = view.getWidth();
            int height = view.getHeight();
            RectF rectF = null;
            if (width != 0 && height != 0)
            {
                // For a 100x60 view: diameter = 48, left = 26, top = 6, giving RectF(26, 6, 74, 54).
                // RoundRectShape reads these as left, top, right and bottom insets of an inner
                // cut-out.
                int diameter = (int) (Math.min(width, height) * 0.8);
                int left = (width - diameter) / 2;
                int top = (height - diameter) / 2;
                rectF = new RectF(left, top, left + diameter, top + diameter);
            }
            else
            {
                // Before layout the view reports a zero size, so fixed insets are used instead.
                rectF = new RectF(0, 0, 180, 180);
            }
            RoundRectShape rr = new RoundRectShape(outerR, rectF, null);
            ShapeDrawable drawableColor = new ShapeDrawable(rr);
            Paint paint = drawableColor.getPaint();
            drawableColor.setBounds(0, 0, 200, 200);
            paint.setColor(color);
            view.setBackgroundDrawable(drawableColor);
            view.setImageResource(R.drawable.doodle_color_boarder);
        }
    }

    /**
     * initViews must run before loadBrushPrefs, because loading writes into the GraffitiView, the
     * seek bar and the swatch views that initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doodle);
        initViews();
        loadBrushPrefs();
        initCommon();
    }

    private void initViews()
    {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        this.itemId = getIntent().getIntExtra("id", -1);
        graffitiView = (GraffitiView) findViewById(R.id.graffiti_view);

        brushSizeView = (ScalableCircle) findViewById(R.id.graffiti_brush_size_view);
        toolLayout = (ViewGroup) findViewById(R.id.tool_layout);
        // The seek bar, radio group and both buttons are looked up inside toolLayout, not in the
        // whole content view.
        brushSizeSeekBar = (SeekBar) toolLayout.findViewById(R.id.brush_size_seekbar);
        brushSizeSeekBar.setOnSeekBarChangeListener(this);
        RadioGroup modeRadioGroup = (RadioGroup) toolLayout.findViewById(R.id.brush_layout);

        modeRadioGroup.setOnCheckedChangeListener(this);
        colorView = (ImageView) toolLayout.findViewById(R.id.graffiti_color_iv);
        styleView = (ImageView) toolLayout.findViewById(R.id.graffiti_style_iv);

        colorView.setOnClickListener(this);
        styleView.setOnClickListener(this);
        // Registers this activity so new paths refresh the options menu and starting to draw
        // closes the bottom menu.
        graffitiView.setOnPathAddedListener(this);
    }

    /**
     * Each stored value falls back to a GraffitiView default when missing. The values are then
     * pushed into the view, and the seek bar and both indicators are synced from it.
     */
    private void loadBrushPrefs()
    {
        BrushPrefs brushPrefs = BrushPrefs.getInstance();
        float paintWidth = brushPrefs.loadPaintWidth(GraffitiView.getDefaultStrokeWidth());
        float eraserWidth = brushPrefs.loadEraserWidth(GraffitiView.getDefaultEraserWidth());
        int[] savedColors = brushPrefs.loadBrushColor(GraffitiView.DEFAULT_PAINT_COLOR);
        int[] savedStyle = brushPrefs.loadBrushStyle();
        AppLog.debug("DoodleActivity", "loadSharePref index " + savedStyle[0] + " resourceId " + savedStyle[1]);
        // An index of 0 or less counts as unset and falls back to BrushEffect.DEFAULT. The stored
        // resource id in savedStyle[1] is only logged; the image resource is derived from the effect.
        int effectIndex = savedStyle[0] > 0 ? savedStyle[0] : BrushEffect.DEFAULT.index;
        int resId = BrushEffect.getResourceId(BrushEffect.fromIndex(effectIndex));
        BrushInfo brushInfo = new BrushStyle(savedColors[3], savedColors[2], savedColors[1],resId);
        ((GraffitiViewExt) graffitiView).setBrushEffect(this, BrushEffect.fromIndex(effectIndex), brushInfo);
        graffitiView.setPaintColor(savedColors[0]);
        graffitiView.setPaintWidth(paintWidth);
        graffitiView.setEraserWidth(eraserWidth);
        // Starts in brush mode, so syncBrushSizeProgress below reads the paint width, not the
        // eraser width.
        graffitiView.disableEraser();
        syncBrushSizeProgress();
        updateStyleIndicator();
        updateColorIndicator();
    }

    /**
     * In eraser mode the seek bar edits the eraser width, and the color and style buttons are
     * disabled until brush mode is checked again.
     */
    private void onEraserChecked()
    {
        graffitiView.enableEraser();
        syncBrushSizeProgress();
        colorView.setEnabled(false);
        styleView.setEnabled(false);
    }

    private void onBrushChecked()
    {
        graffitiView.disableEraser();
        syncBrushSizeProgress();
        colorView.setEnabled(true);
        styleView.setEnabled(true);
    }

    /**
     * Holds the saved image for the caller, because the result intent carries only the item id and
     * not the bitmap.
     */
    public static Bitmap savedBitmap = null;

    private void returnBitmapResult(Bitmap bitmap)
    {
        Intent data = new Intent();
        savedBitmap = bitmap;
        data.putExtra("id", itemId);
        setResult(RESULT_OK, data);
        finishWithAnimation();
    }

    private void showClearConfirm()
    {
        // The positive button's listener is built with this activity; cancel just closes the
        // dialog.
        new AlertDialog.Builder(this).setMessage(R.string.clear_all_parint_confirm)
                .setPositiveButton(R.string.ok, new ClearConfirmListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Clears every path and rebuilds the options menu, so undo, redo, save and clear match the
     * empty canvas.
     */
    final void refreshCanvas()
    {
        graffitiView.clearAll();
        invalidateOptionsMenu();
    }

    /**
     * Leaves at once when there is nothing to undo. Otherwise it asks first, and the OK button
     * goes to ExitConfirmListener.
     */
    private void onExitRequested()
    {
        if (!graffitiView.canUndo())
        {
            exitWithoutSaving();
        }
        else
        {
            new AlertDialog.Builder(this).setMessage(R.string.exit_sticker_hint)
                    .setPositiveButton(R.string.ok, new ExitConfirmListener(this))
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        onExitRequested();
    }

    /**
     * Clears the canvas through clearAllSilently and finishes with the exit animation, without
     * setting a result.
     */
    final void exitWithoutSaving()
    {
        graffitiView.clearAllSilently();
        finishWithAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // result of the brush style picker (DoodleStyleActivity)
        if (requestCode == 100)
        {
            // Only the effect type and brush info are used; the name and image id are read but
            // ignored. DoodleStyleActivity.setBrushResult never sets "brushEffectImageId", so that
            // read yields 0.
            if (resultCode == RESULT_OK)
            {
                @SuppressWarnings("unused")
                String brushUniqueName = data.getStringExtra("brushUniqueName");
                @SuppressWarnings("unused")
                int resourceId = data.getIntExtra("brushEffectImageId", 0);
                BrushEffect type = (BrushEffect) data.getSerializableExtra("brushEffectType");
                BrushInfo brushInfo = (BrushInfo) data.getSerializableExtra("brushEffect");
                applyBrushEffect(type, brushInfo);
            }
        }
    }

    /**
     * Applies the picked effect to the view, shows its image on the style button, then persists
     * it; saveBrushStyle reads back from the view, so it must come after setBrushEffect.
     */
    final void applyBrushEffect(BrushEffect type, BrushInfo brushInfo)
    {
        ((GraffitiViewExt) graffitiView).setBrushEffect(this, type, brushInfo);
        updateStyleIndicator();
        saveBrushStyle();
    }

    /**
     * Returns null on any Throwable, OutOfMemoryError included, after logging it and showing a
     * toast, so the save action then leaves the screen open.
     */
    private Bitmap captureBitmap()
    {
        Bitmap bitmap = null;
        try
        {
            System.gc();
            Bitmap originalBitmap = graffitiView.extractBitmap();
            Bitmap scaledBitmap = scaleBitmap(originalBitmap);
            // The original is recycled only when scaling produced a new bitmap, since a small one
            // is returned as the same instance.
            if (scaledBitmap != originalBitmap)
            {
                originalBitmap.recycle();
            }
            bitmap = scaledBitmap;
        }
        catch (Throwable e)
        {
            AppLog.error("DoodleActivity", "Save Image Error", e);
            Toast.makeText(getApplicationContext(), "Save error", Toast.LENGTH_SHORT).show();
        }
        return bitmap;
    }

    /**
     * overridePendingTransition has to follow finish() directly for the slide-down exit to replace
     * the default transition.
     */
    private void finishWithAnimation()
    {
        finish();
        playExitAnimation();
    }

    private void playExitAnimation()
    {
        // Passing 0 for the enter animation means no animation for the screen underneath.
        overridePendingTransition(0, R.anim.share_activity_down);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
        case R.id.graffiti_brush_rb:
            onBrushChecked();
            break;
        case R.id.graffiti_eraser_rb:
            onEraserChecked();
            break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.graffiti_style_iv:
            onStyleButtonClicked();
            break;
        case R.id.graffiti_color_iv:
            onColorButtonClicked();
            break;
        }

    }

    /**
     * Only user drags update the preview circle; nothing reaches the canvas until the touch ends.
     * Both modes use width = min + (max - min) * progress / seekMax, so with min 2, max 42 and
     * seekMax 100, a progress of 25 gives 12.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if (fromUser)
        {
            float fraction = 0.0f;
            GraffitiViewExt viewExt = ((GraffitiViewExt) graffitiView);
            if (!viewExt.isEraserMode())
            {
                float max = GraffitiView.getMaxStrokeWidth();
                float min = GraffitiView.getMinStrokeWidth();
                int seekMax = brushSizeSeekBar.getMax();
                fraction = (float) progress / seekMax;
                float brushWidth = (max - min) * fraction + min;
                brushSizeView.setRadius(brushWidth);
            }
            else
            {
                float max = GraffitiView.getMaxStrokeWidth();
                float min = GraffitiView.getMinStrokeWidth();
                int seekMax = brushSizeSeekBar.getMax();
                fraction = (float) progress / seekMax;
                float brushWidth = (max - min) * fraction + min;

                brushSizeView.setRadius(brushWidth);
            }

            brushSizeView.refresh();
        }
    }

    /**
     * Shows the preview circle at the current paint or eraser width as soon as the drag begins.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        if (!((GraffitiViewExt) graffitiView).isEraserMode())
        {
            brushSizeView.setRadius(graffitiView.getPaintWidth());
            brushSizeView.setVisiable(true);
        }
        else
        {
            brushSizeView.setRadius(graffitiView.getEraserWidth());
            brushSizeView.setVisiable(true);
        }
        AppLog.debug("DoodleActivity", "onStartTrackingTouch");
    }

    /**
     * Hides the preview, then applies the final width to the paint or the eraser, depending on
     * mode, and persists it with the matching save method.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        brushSizeView.setVisiable(false);
        if (!((GraffitiViewExt) graffitiView).isEraserMode())
        {
            int progress = seekBar.getProgress();
            float max = GraffitiView.getMaxStrokeWidth();
            float min = GraffitiView.getMinStrokeWidth();
            int seekMax = brushSizeSeekBar.getMax();
            float fraction = (float) progress / seekMax;
            float brushWidth = fraction * (max - min) + min;
            graffitiView.setPaintWidth(brushWidth);
            savePaintWidth();
        }
        else
        {
            int progress = seekBar.getProgress();
            float max = GraffitiView.getMaxStrokeWidth();
            float min = GraffitiView.getMinStrokeWidth();
            int seekMax = brushSizeSeekBar.getMax();
            float fraction = (float) progress / seekMax;
            float brushWidth = fraction * (max - min) + min;
            graffitiView.setEraserWidth(brushWidth);
            saveEraserWidth();
        }
        AppLog.debug("DoodleActivity", "onStopTrackingTouch");
        AppLog.debug("DoodleActivity", "saveBrushWidth brushWidth " + graffitiView.getPaintWidth()
        + " brushSeekBar " + brushSizeSeekBar.getProgress());
    }

    /**
     * A configuration change is only logged here; the views are not rebuilt in this method.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        AppLog.debug("DoodleActivity", "newConfig orientation " + orientationName(newConfig.orientation, this));
    }

    /**
     * Save and undo are enabled only when an undo step exists, redo follows canRedo, and clear
     * follows hasPaths. invalidateOptionsMenu calls elsewhere make this run again after every
     * edit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_doodle, menu);
        MenuItem undoItem = menu.findItem(R.id.action_undo);
        MenuItem redoItem = menu.findItem(R.id.action_redo);
        MenuItem clearItem = menu.findItem(R.id.action_clear);
        MenuItem saveItem = menu.findItem(R.id.action_save);
        if (graffitiView.canUndo())
        {
            saveItem.setEnabled(true);
            undoItem.setEnabled(true);
        }
        else
        {
            saveItem.setEnabled(false);
            undoItem.setEnabled(false);
        }

        redoItem.setEnabled(graffitiView.canRedo());
        clearItem.setEnabled(graffitiView.hasPaths());
        AppLog.debug("DoodleActivity", "onCreateOptionsMenu " + graffitiView.hasPaths());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // This local hides the itemId field; returnBitmapResult still sends the field's value.
        int itemId = item.getItemId();
        switch (itemId)
        {
        case R.id.action_save:
            StatisticsHelper.trackSaveClick(this);
            EventTracker.trackEvent(this, 0, 0, 4, 1, null);
            Bitmap bitmap = captureBitmap();
            // A null bitmap means capture failed and the toast was already shown, so the screen
            // stays open.
            if (bitmap != null)
            {
                returnBitmapResult(bitmap);
            }
            break;
        case R.id.action_clear:
            showClearConfirm();
            break;
        case R.id.action_undo:
            graffitiView.undo();
            invalidateOptionsMenu();
            break;
        case R.id.action_redo:

            graffitiView.redo();
            invalidateOptionsMenu();
            break;
        // The home button takes the same confirm-or-leave path as the back key.
        case android.R.id.home:
            onExitRequested();
            StatisticsHelper.trackHomeClick(this);
            break;
        }
        // Always passes the item to super, even after handling it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when the canvas gains a path; rebuilding the menu enables save, undo and clear.
     */
    @Override
    public void onPathAdded()
    {
        invalidateOptionsMenu();
    }

    /**
     * Closes any color or style menu as soon as the user starts drawing.
     */
    @Override
    public void onDrawingStarted()
    {
        hideBottomMenu();
    }

}
