/*
 * Base for watermark elements that draw text. The parent constructor calls
 * analyzePrivateAttributes, which reads text, colour, font and size from the config. This class
 * then lets the subclass read its own attributes and builds one TextPaint from the parsed values.
 * setWMText updates the text, tells the subclass to show it, and writes it to the EditorCache
 * entry under this view's id, where the parent finds it again the next time the view is built.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.nordetix.instamark.bean.FontBean;
import com.nordetix.instamark.font.FontManager;
import com.nordetix.instamark.utils.AppStateTracker;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.cache.EditorCache;
import com.nordetix.instamark.watermark.cache.WatermarkData;
import com.nordetix.instamark.watermark.setter.WatermarkEditable;
import com.nordetix.instamark.watermark.setter.WatermarkSetterType;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsWatermarkTextView extends AbsWatermarkView implements WatermarkEditable {
    private static final String ATTR_TEXT_COLOR = "textColor";
    private static final String ATTR_TEXT_SIZE = "textSize";
    private static final String ATTR_TEXT_FONT = "textFont";
    private static final String ATTR_TEXT = "text";
    /**
     * Keys this class parses; the config attributes are filtered down to these before reading.
     */
    private static final List uniqueAttrs = new ArrayList();

    static {
        uniqueAttrs.add(ATTR_TEXT_COLOR);
        uniqueAttrs.add(ATTR_TEXT_SIZE);
        uniqueAttrs.add(ATTR_TEXT_FONT);
        uniqueAttrs.add(ATTR_TEXT);
    }
    /**
     * These fields have no initializers because they are written during the parent constructor; an
     * initializer here would run afterwards and wipe the parsed values.
     */
    private float mTextSize;
    private int mTextColor;
    private Typeface mFont;
    private TextPaint mPaint;
    private String mText;
    private String mDefaultText;

    public AbsWatermarkTextView(Context context, WatermarkConfig waterMarkItem, WatermarkCover cover) {
        super(context, waterMarkItem, cover);
        analyzeChildAttributes(waterMarkItem);
        // Must follow attribute parsing, since the paint takes the size, colour and font parsed
        // earlier.
        initPaint();
    }

    /**
     * If the font name is unknown or the file yields no Typeface, mFont keeps its previous value,
     * and while it is null the paint keeps its default typeface.
     */
    private void analyzeTextFont(String fontName) {
        FontBean font = FontManager.getInstance().getFont(fontName);
        if (font != null) {

            Typeface typeFace = Typeface.createFromFile(font.getFilePath());
            if (typeFace != null) {
                mFont = typeFace;
            }
        }
    }

    protected abstract void analyzeChildAttributes(WatermarkConfig waterMarkItem);

    @Override
    protected void analyzePrivateAttributes(WatermarkConfig waterMarkItem) {
        WatermarkAttributes attrs = waterMarkItem.getAttributes().filter(uniqueAttrs);
        for (int i = 0; i < attrs.size(); i++) {
            String attrName = attrs.keyAt(i);
            if (ATTR_TEXT.equals(attrName)) {
                // 文本
                mText = attrs.getString(attrName);
                // The config text is also kept as the default, so later setWMText calls change
                // mText but never mDefaultText.
                mDefaultText = mText;
            } else if (ATTR_TEXT_COLOR.equals(attrName)) {
                // 文本颜色
                String colorValue = attrs.getString(attrName);
                // Accepts strings such as #FF0000, which gives 0xFFFF0000; a string it cannot
                // parse throws IllegalArgumentException.
                mTextColor = Color.parseColor(colorValue);
            } else if (ATTR_TEXT_FONT.equals(attrName)) {
                // 文本字体
                analyzeTextFont(attrs.getString(attrName));
            } else if (ATTR_TEXT_SIZE.equals(attrName)) {
                float attrValue = attrs.getFloat(attrName);
                // Config sizes are in the cover's units and are converted to pixels here.
                mTextSize = getUnitCover().toPixels(attrValue);
            }
        }
    }

    @Override
    public String getDefaultOperation() {
        return getWatermarkDefaultOperation();
    }

    @Override
    public String getDefaultText() {
        return mDefaultText;
    }

    @Override
    public String getOperation() {
        return getWatermarkClickOperation();
    }

    @Override
    public WatermarkSetterType getSetterType() {
        return WatermarkSetterType.TEXT;
    }

    public String getText() {
        return mText;
    }

    public TextPaint getTextPaint() {
        return mPaint;
    }

    @Override
    public String getWatermarkText() {
        return getText();
    }

    private void initPaint() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        if (mFont != null) {
            mPaint.setTypeface(mFont);
        }
    }

    protected abstract void setText(String text);

    /** Takes a text restored from EditorCache as the element's text. */
    protected void restoreText(String text) {
        mText = text;
    }

    public void setWMGravity(int gravity) {
    }

    @Override
    public void setWMText(String text) {
        // The edited flag is set even when text is null and nothing else changes.
        AppStateTracker.setEdited(true);
        if (text != null) {
            mText = text;
            setText(mText);
            // Saved per watermark id and view id so AbsWatermarkView.init can restore it when the
            // view is built again; with no cache entry the change lives only in this view.
            WatermarkData data = EditorCache.getInstance().get(getWatermarkId());
            if (data != null) {
                data.put(getId(), ATTR_TEXT, text);
            }
        }
    }

    public void setWMTextColor(int color) {
    }

    public void setWMTextFont(String fontName) {
    }

    public void setWMTextSize(int size) {
    }
}
