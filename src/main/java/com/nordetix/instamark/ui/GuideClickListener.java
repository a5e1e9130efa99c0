package com.nordetix.instamark.ui;

import android.view.View;

/** A tap on the editor's guide overlay hides it. */
class GuideClickListener implements View.OnClickListener
{
	GuideClickListener(CustomActivity activity)
	{
	}

	@Override
	public void onClick(View v)
	{
		v.setVisibility(View.GONE);
	}
}
