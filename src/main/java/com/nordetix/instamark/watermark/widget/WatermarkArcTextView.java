/*
 * Draws watermark text along an elliptical arc. analyzeChildAttributes reads the start angle,
 * sweep angle and alignment from the config. init then builds an arc path inset by the text height
 * inside the view, measures the path and shortens the text to fit. onDraw renders the text along
 * that path. Fields here have no initializers, so values assigned before init runs are kept.
 */
package com.nordetix.instamark.watermark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;
import com.nordetix.instamark.watermark.core.WatermarkConfig;
import com.nordetix.instamark.watermark.core.WatermarkCover;

import java.util.ArrayList;
import java.util.List;

/**
  * 用于支持弧形文字的TextView 
 */
public class WatermarkArcTextView extends AbsWatermarkTextView {

    private static final String ALIGN_VALUE_RIGHT = "right";
    private static final String ALIGN_VALUE_LEFT = "left";
    private static final String ALIGN_VALUE_CENTER = "center";

    private static final String ATTR_NAME_TEXT_ALIGN = "textAlign";
    private static final String ATTR_NAME_START_ANGEL = "startAngle";
    private static final String ATTR_NAME_SWEEP_ANGEL = "sweepAngle";
    /**
     * The only attribute keys this class reads from the config.
     */
    private static final List uniqueAttrs = new ArrayList();

    static {
        uniqueAttrs.add(ATTR_NAME_START_ANGEL);
        uniqueAttrs.add(ATTR_NAME_SWEEP_ANGEL);
        uniqueAttrs.add(ATTR_NAME_TEXT_ALIGN);
    }

    public WatermarkArcTextView(Context context, WatermarkConfig config, WatermarkCover cover) {
        super(context, config, cover);
        init();
    }

    private String mText;

    // 文字开始的角度
    private float mStartAngel;

    // 文字旋转角度
    private float mSweepAngel;

    private Path mTextPath;

    // 路径的长度
    private float mPathLength;

    private Paint.Align mAlign;

    /**
     * Null or unrecognized values fall back to CENTER.
     */
    private Paint.Align analyzeTextAlign(String alignValue) {
        Paint.Align align;
        if (ALIGN_VALUE_RIGHT.equals(alignValue)) {
            align = Paint.Align.RIGHT;
        } else if (ALIGN_VALUE_LEFT.equals(alignValue)) {
            align = Paint.Align.LEFT;
        } else {
            align = Paint.Align.CENTER;
        }
        return align;
    }

    private void init() {
        // Keeps text already set; otherwise takes the view's current text.
        if (TextUtils.isEmpty(mText)) {
            mText = getText();
        }
        mTextPath = new Path();
        float textWidth = getTextPaint().measureText(mText);
        // The layout is as wide as the measured text and serves only to get the text height.
        StaticLayout layout = new StaticLayout(mText, getTextPaint(), (int) Math.ceil(textWidth),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // 文字的高度
        int textHeight = layout.getHeight();
        if (mAlign == null) {
            mAlign = Paint.Align.CENTER;
        }
        // drawTextOnPath honors this alignment: CENTER anchors the text at the arc's midpoint and
        // RIGHT at its end.
        getTextPaint().setTextAlign(mAlign);
        // Insets the oval by the text height so glyphs on the arc stay inside the view; e.g.
        // 400x400 view and height 30 give oval (30,30,370,370).
        RectF textRect = new RectF(textHeight, textHeight, getViewWidth() - textHeight, getViewHeight() - textHeight);
        // Angles are in degrees, measured clockwise from the positive x-axis.
        mTextPath.addArc(textRect, mStartAngel, mSweepAngel);
        // forceClosed is false, so the length covers the arc alone, without a closing chord.
        mPathLength = new PathMeasure(mTextPath, false).getLength();
        mText = measureText(mText);
    }

    // 文字超出路径长度时按比例截断
    private String measureText(String text) {

        float width = getTextPaint().measureText(text);
        if (width > mPathLength) {
            float textLength = text.length();
            int length = (int) (mPathLength / width * textLength);
            if (length > 0) {
                text = text.substring(0, length);
            }
        }
        return text;
    }

    @Override
    protected void analyzeChildAttributes(WatermarkConfig info) {
        WatermarkAttributes attrs = info.getAttributes().subset(uniqueAttrs);
        for (int i = 0; i < attrs.size(); i++) {
            String key = attrs.keyAt(i);
            if (ATTR_NAME_START_ANGEL.equals(key)) {
                mStartAngel = attrs.getFloat(key);
            } else if (ATTR_NAME_SWEEP_ANGEL.equals(key)) {
                mSweepAngel = attrs.getFloat(key);
            } else if (ATTR_NAME_TEXT_ALIGN.equals(key)) {
                mAlign = analyzeTextAlign(attrs.getString(key));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn before super.onDraw, so whatever the parent draws lands on top.
        canvas.drawTextOnPath(mText, mTextPath, 0, 0, getTextPaint());
        super.onDraw(canvas);
    }

    @Override
    protected void restoreData(Bundle data) {
        // Only the "text" key is used, and it is stored as given, without measureText.
        for (String key : data.keySet()) {
            if ("text".equals(key)) {
                mText = data.getString(key);
                restoreText(mText);
            }
        }
    }

    @Override
    protected void setText(String text) {
        // Shortens against the existing path length; the path itself is not rebuilt.
        mText = measureText(text);
        invalidate();
    }
}
