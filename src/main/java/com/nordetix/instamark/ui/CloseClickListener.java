package com.nordetix.instamark.ui;

import android.view.View;

/** The text tool's close button: closes the text style fragment and the tool bar. */
class CloseClickListener implements View.OnClickListener
{
	private final CustomActivity activity;

	CloseClickListener(CustomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.hideTextFragment();
		activity.hideTextTool();
	}
}
