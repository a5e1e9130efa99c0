package com.nordetix.instamark.fragment;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Base of the fragments the editors show in their bottom menu; create makes one with the id of
 * the container it goes into. By default the menu is a row of buttons, one per choice.
 */
public class MenuFragment extends Fragment implements View.OnClickListener
{
	static final String ARG_CONTAINER_ID = "container_id";

	LinearLayout choiceRow;

	public static Fragment create(Class clazz, int containerId)
	{
		try
		{
			Fragment fragment = (Fragment) clazz.newInstance();
			Bundle args = new Bundle();
			args.putInt(ARG_CONTAINER_ID, containerId);
			fragment.setArguments(args);
			return fragment;
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("cannot create " + clazz, e);
		}
	}

	/** The labels of the menu's buttons. */
	protected String[] getChoices()
	{
		return new String[0];
	}

	/** Called with the index of the button the user pressed. */
	protected void onChoice(int index)
	{
	}

	/** Asks once for the location permission that the place and weather menus need (API 23+). */
	protected void askLocationPermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
			// asked once; the next opening of this menu finds the device's location
			getActivity().requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
		}
	}

	/** Shows new labels, as when the choices arrive later. */
	protected void showChoices(String[] choices)
	{
		choiceRow.removeAllViews();
		for (int i = 0; i < choices.length; i++)
		{
			Button button = new Button(getActivity());
			button.setText(choices[i]);
			button.setTag(i);
			button.setOnClickListener(this);
			choiceRow.addView(button);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		HorizontalScrollView scroll = new HorizontalScrollView(getActivity());
		scroll.setBackgroundColor(0xFF303030);
		choiceRow = new LinearLayout(getActivity());
		scroll.addView(choiceRow);
		showChoices(getChoices());
		return scroll;
	}

	@Override
	public void onClick(View v)
	{
		onChoice((Integer) v.getTag());
	}
}
