/*
 * Draws one line of watermark text along a slanted straight line, taking the angle, text, color,
 * size and font from a WatermarkConfig. Attribute parsing fills the fields, init copies them into
 * a TextPaint, and onMeasure turns the text's width and one-line height into a rotated bounding
 * box, fits that box to the measure specs and rebuilds the path that onDraw follows. setWMText
 * replays the measure specs that onMeasure stored. Only angles strictly between -90 and 90 produce
 * a path; any other angle leaves the path empty and the content size zero.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.nordetix.instamark.bean.FontBean;
import com.nordetix.instamark.font.FontManager;
import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.WatermarkCover;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.setter.WatermarkSetterType;
import com.nordetix.instamark.watermark.setter.WatermarkEditable;

import java.util.ArrayList;
import java.util.List;

public class AngleTextView extends AbsWatermarkView implements WatermarkEditable
{
    /**
     * Attribute keys this view consumes; the config's attributes are filtered down to these before
     * parsing.
     */
    private static final List uniqueAttrs = new ArrayList();
    private static final String ATTR_ANGEL = "angel", ATTR_TEXT_COLOR = "textColor", ATTR_TEXT_SIZE = "textSize", ATTR_TEXT_FONT = "textFont",
            ATTR_TEXT = "text";
    private static final int DEFAULT_TEXT_SIZE = 24;
    /**
     * mAngel keeps its sign, which picks the path layout, while mRadian holds the radians of its
     * absolute value and feeds every sin and cos term.
     */
    private float mAngel, mTextSize;
    private double mRadian;
    private String mText;
    private int mTextColor;
    private Typeface mFont;
    private TextPaint mPaint;
    private Path mTextPath = new Path();
    private float mTextWidth;
    private int mTextHeight;
    /**
     * Measure specs kept from onMeasure so setWMText can re-measure without waiting for a parent
     * pass.
     */
    private int mMeasureSpecWidth, mMeasureSpecHeight;
    private int[] mTextOffset = new int[2];

    static
    {
        uniqueAttrs.add(ATTR_ANGEL);
        uniqueAttrs.add(ATTR_TEXT_COLOR);
        uniqueAttrs.add(ATTR_TEXT_SIZE);
        uniqueAttrs.add(ATTR_TEXT_FONT);
        uniqueAttrs.add(ATTR_TEXT);
    }

    /**
     * Specific analyzation.
     */
    @Override
    protected void analyzePrivateAttributes(WatermarkConfig config)
    {
        WatermarkAttributes attributes = config.getAttributes().filter(uniqueAttrs);
        String key;
        // The converted default size is set first and stays unless a textSize attribute appears;
        // with no textColor, mTextColor stays 0, which is fully transparent.
        mTextSize = getUnitCover().convert(DEFAULT_TEXT_SIZE);
        for (int i = 0, size = attributes.getCount(); i < size; i++)
        {
            key = attributes.getKey(i);
            if (ATTR_ANGEL.equals(key))
            {
                mAngel = attributes.getFloat(key);
                // Example: -30 gives mAngel -30 and mRadian about 0.524, so both slant directions
                // use the same trig values.
                mRadian = Math.toRadians(Math.abs(mAngel));
            }
            else if (ATTR_TEXT.equals(key))
            {
                mText = attributes.getString(key);
            }
            else if (ATTR_TEXT_COLOR.equals(key))
            {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which aborts the rest of the loop.
                mTextColor = Color.parseColor(attributes.getString(key));
            }
            else if (ATTR_TEXT_FONT.equals(key))
            {
                analyzeTextFont(attributes.getString(key));
            }
            else if (ATTR_TEXT_SIZE.equals(key))
            {
                float textSize = attributes.getFloat(key);
                mTextSize = getUnitCover().convert(textSize);
            }
        }
    }

    private void analyzeTextFont(String font)
    {
        // A font name unknown to FontManager leaves mFont as it was, so the paint keeps its
        // default typeface.
        FontBean fontBean = FontManager.getInstance().getFont(font);
        if (fontBean != null)
        {
            Typeface typeface = Typeface.createFromFile(fontBean.getFilePath());
            if (typeface != null)
            {
                mFont = typeface;
            }

        }
    }

    /**
     * Reads the size, color and font fields as they are when called, so attribute values parsed
     * later do not reach this paint.
     */
    private void init()
    {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        if (mFont != null)
        {
            mPaint.setTypeface(mFont);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Specs are recorded only while either stored value is still zero, so later parent passes
        // do not replace the pair that setWMText replays.
        if (mMeasureSpecWidth == 0 || mMeasureSpecHeight == 0)
        {
            mMeasureSpecWidth = widthMeasureSpec;
            mMeasureSpecHeight = heightMeasureSpec;
        }
        String text = mText == null ? "" : mText;
        mTextWidth = mPaint.measureText(text);
        // Laying out only the first character gives the height of a single line in this paint,
        // whatever the text length.
        StaticLayout layout = new StaticLayout(text.substring(0, Math.min(1, text.length())), mPaint, (int) Math.ceil(mTextWidth), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        mTextHeight = layout.getHeight();
        float contentWidth, contentHeight;
        float[] result = measureText();
        contentWidth = result[0];
        contentHeight = result[1];
        int[] sizes = measureSize(widthMeasureSpec, heightMeasureSpec, contentWidth, contentHeight);
        int realWidth = sizes[0];
        int realHeight = sizes[1];
        // The path needs the final height because the negative-angle layout anchors its line at
        // the bottom edge.
        buildTextPath(realWidth, realHeight, contentWidth, contentHeight);
        setMeasuredDimension(realWidth, realHeight);
    }


    private void buildTextPath(int realWidth, int realHeight, float textWidth, float textHeight)
    {
        mTextPath.reset();
        // Positive angle: the text rises toward the lower right from near the top-left, offset by
        // one third and two thirds of the line height so the glyphs stay inside the box.
        if (mAngel > 0 && mAngel < 90)
        {
            float px = (float) (Math.sin(mRadian) * (mTextHeight / 3f));
            float py = (float) (Math.cos(mRadian) * (2f * mTextHeight / 3f));
            mTextPath.moveTo(px, py);
            px += Math.cos(mRadian) * mTextWidth;
            py += Math.sin(mRadian) * mTextWidth;
            mTextPath.lineTo(px, py);
        }
        else if (mAngel <= 0 && mAngel > -90)
        {
            // Zero or negative angle: offsets are measured up from realHeight, so the line climbs
            // toward the upper right; at 0 it runs flat at realHeight minus a third of the line
            // height.
            float px = (float) (Math.sin(mRadian) * (2f * mTextHeight / 3f));
            float py = (float) (Math.sin(Math.toRadians(90 - mAngel)) * (mTextHeight / 3f));
            mTextPath.moveTo(px, realHeight - py);
            py += Math.sin(mRadian) * mTextWidth;
            px += Math.cos(mRadian) * mTextWidth;
            mTextPath.lineTo(px, realHeight - py);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Log.e("canvas", canvas.getWidth() + "....." + canvas.getHeight());
        if (mText != null)
        {
            canvas.drawTextOnPath(mText, mTextPath, 0, 0, mPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Bounding box of a width-by-height rectangle rotated by mRadian; example at 30 degrees with
     * width 100 and height 30: x = 0.5*30 + 0.866*100 = 101.6, y = 0.5*100 + 0.866*30 = 76.
     */
    private float[] measureText()
    {
        float px = 0f, py = 0f;
        if (mAngel > 0 && mAngel < 90)
        {
            px = (float) (Math.sin(mRadian) * mTextHeight + Math.cos(mRadian) * mTextWidth);
            py = (float) (Math.sin(mRadian) * mTextWidth + Math.cos(mRadian) * mTextHeight);
        }
        else if (mAngel <= 0 && mAngel > -90)
        {
            px = (float) (Math.sin(mRadian) * mTextHeight + Math.cos(mRadian) * mTextWidth);
            py = (float) (Math.sin(mRadian) * mTextWidth + Math.cos(mRadian) * mTextHeight);
        }
        return new float[] { px, py };
    }

    /**
     * Computes the view size for the given measure specs, scaling the content down on the more constrained side so
     * that its aspect ratio is kept.
     * 
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     * @param contentWidth
     *            the content width measured.
     * @param contentHeight
     *            the content height measured.
     * @return the int[] contains the width in index 0 and the height in index 1.
     */
    private int[] measureSize(int widthMeasureSpec, int heightMeasureSpec, float contentWidth, float contentHeight)
    {
        int realWidth, realHeight;
        float scaleWidth = 1f, scaleHeight = 1f;
        int[] result = new int[2];
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int thisWidth = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST clamps to the available size and records how much the content had to shrink on
        // this axis.
        if (widthMode == MeasureSpec.AT_MOST)
        {
            if (contentWidth <= thisWidth)
            {
                realWidth = (int) Math.ceil(contentWidth);
                result[0] = realWidth;
            }
            else
            {
                realWidth = thisWidth;
                result[0] = realWidth;
                scaleWidth = realWidth / contentWidth;
            }

        }
        else
        {
            // EXACTLY takes the given size with no scaling; UNSPECIFIED takes the content size
            // rounded up.
            if (MeasureSpec.EXACTLY == widthMode)
            {
                result[0] = thisWidth;
            }
            else
            {
                result[0] = (int) Math.ceil(contentWidth);
            }
        }
        realHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST)
        {
            if (contentHeight <= realHeight)
            {
                result[1] = (int) Math.ceil(contentHeight);
            }
            else
            {
                result[1] = realHeight;
                scaleHeight = realHeight / contentHeight;
            }

        }
        else
        {
            if (MeasureSpec.EXACTLY == heightMode)
            {
                result[1] = realHeight;
            }
            else
            {
                result[1] = (int) Math.ceil(contentHeight);
            }
        }
        // The axis that shrank more rescales the other so the box keeps its aspect ratio; example:
        // content 200x120 with width AT_MOST 100 and height EXACTLY 300 gives scaleWidth 0.5, so
        // the height becomes ceil(0.5*120) = 60.
        if (scaleWidth < scaleHeight)
        {
            result[1] = (int) Math.ceil(scaleWidth * contentHeight);
        }
        else if (scaleHeight < scaleWidth)
        {
            result[0] = (int) Math.ceil(scaleHeight * contentWidth);
        }
        return result;
    }

    @Override
    public void setWMText(String text)
    {
        mText = text;
        // If onMeasure has not run yet both stored specs are 0, which MeasureSpec reads as
        // UNSPECIFIED with size 0, so the content size is used.
        measure(mMeasureSpecWidth, mMeasureSpecHeight);
        requestLayout();
        invalidate();
    }

    public void setWMGravity(int gravity)
    {
    }

    public void setWMTextSize(int textSize)
    {
    }

    public void setWMTextColor(int color)
    {
    }

    public void setWMTextFont(String fontPath)
    {
    }

    @Override
    protected void restoreData(Bundle bundle)
    {

    }

    @Override
    public String getDefaultOperation()
    {
        return getWatermarkDefaultOperation();
    }

    @Override
    public String getOperation()
    {
        return getWatermarkClickOperation();
    }

    @Override
    public String getWatermarkText()
    {
        return mText;
    }

    @Override
    public String getDefaultText()
    {
        return null;
    }

    @Override
    public String getWatermarkPath()
    {
        return getWatermarkDir();
    }

    @Override
    public WatermarkSetterType getSetterType()
    {
        return WatermarkSetterType.TEXT;
    }

    @Override
    public WatermarkAttributes getWatermarkAttributes()
    {
        return super.getWatermarkAttributes();
    }

    /**
     * Create an angle text watermark view with {@link WatermarkConfig}. The angle of the text is defined in the config.
     * {@link #init}invoked to init the {@link TextPaint}.
     * 
     * @param watermarkConfig
     * @param unitCover
     */
    public AngleTextView(Context context, WatermarkConfig watermarkConfig, WatermarkCover unitCover)
    {
        // init runs after the super constructor returns, so the paint takes whatever size, color
        // and font the fields hold at that point.
        super(context, watermarkConfig, unitCover);
        init();
    }
}
