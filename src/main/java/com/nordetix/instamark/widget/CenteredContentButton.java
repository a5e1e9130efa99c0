/*
 * Builds a button whose content is inflated from btn_layout and centered in a RelativeLayout: an
 * optional left icon, a text and an optional right icon. Styled attributes set the initial
 * background, icons and text, and the setters change them later. A resource id of 0 or less hides
 * an icon.
 */
package com.nordetix.instamark.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;

public class CenteredContentButton extends RelativeLayout {
	private ImageView leftIcon;
	private ImageView rightIcon;
	private TextView textView;

	public CenteredContentButton(Context context) {
		super(context);
		init(context, null);
	}

	public CenteredContentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CenteredContentButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.btn_layout, this);
		// 赋予 居中属性
		setGravity(Gravity.CENTER);
		this.leftIcon = (ImageView) findViewById(R.id.btnIconLeft);
		this.rightIcon = (ImageView) findViewById(R.id.btnIconRight);
		this.textView = (TextView) findViewById(R.id.btnText);
		// Attributes are read by index 0 to 4 as background, left icon, right icon, text and text
		// style, with 0 meaning unset. Without attrs, as from the one-argument constructor, the
		// children keep the visibility the layout gives them.
		if (attrs != null) {
			TypedArray attrArray = context.obtainStyledAttributes(attrs, com.nordetix.instamark.R.styleable.BtnOptions);
			int background = attrArray.getResourceId(0, 0);
			int iconLeft = attrArray.getResourceId(1, 0);
			int iconRight = attrArray.getResourceId(2, 0);
			String text = attrArray.getString(3);
			int textStyle = attrArray.getResourceId(4, 0);
			// All values are copied out before recycling, because the TypedArray must not be read
			// after recycle.
			attrArray.recycle();
			if (background > 0) {
				setBackgroundResource(background);
			}
			if (iconLeft > 0) {
				this.leftIcon.setImageResource(iconLeft);
				this.leftIcon.setVisibility(View.VISIBLE);
			}
			else {
				this.leftIcon.setVisibility(View.GONE);
			}
			if (iconRight > 0) {
				this.rightIcon.setImageResource(iconRight);
				this.rightIcon.setVisibility(View.VISIBLE);
			}
			else {
				this.rightIcon.setVisibility(View.GONE);
			}
			this.textView.setText(text);
			if (textStyle > 0) {
				this.textView.setTextAppearance(getContext(), textStyle);
			}
			// The text is shown when either a style or a text was given, so a style alone leaves
			// an empty but visible TextView.
			if (textStyle > 0 || text != null) {
				this.textView.setVisibility(View.VISIBLE);
			}
			else {
				this.textView.setVisibility(View.GONE);
			}
		}
	}

	public String getText() {
		return this.textView.getText().toString();
	}

	public void setLeftIcon(int resourceId) {
		if (resourceId > 0) {
			this.leftIcon.setImageResource(resourceId);
			this.leftIcon.setVisibility(View.VISIBLE);
		}
		else {
			this.leftIcon.setVisibility(View.GONE);
		}
	}

	public void setRightIcon(int resourceId) {
		if (resourceId > 0) {
			this.rightIcon.setImageResource(resourceId);
			this.rightIcon.setVisibility(View.VISIBLE);
		}
		else {
			this.rightIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * This always makes the text visible, even for null or empty text, unlike the icon setters,
	 * which hide their icon when the id is 0 or less.
	 */
	public void setText(String text) {
		this.textView.setText(text);
		this.textView.setVisibility(View.VISIBLE);
	}

	public void setTextStyle(int resource) {
		this.textView.setTextAppearance(getContext(), resource);
	}

	public void setTypeFace(Typeface typeface) {
		this.textView.setTypeface(typeface);
	}
}
