package com.nordetix.instamark.ui;

import android.view.View;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.decor.WatermarkCategory;

/** The text tool's buttons: edit reopens the text editor, the others toggle their style fragment. */
class ToolClickListener implements View.OnClickListener
{
	private final CustomActivity activity;

	ToolClickListener(CustomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_edit_text)
		{
			activity.editSelected(WatermarkCategory.TEXT);
		}
		else
		{
			activity.toggleTabFragment(v.getId());
		}
	}
}
