package com.nordetix.instamark.fragment;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Base of the fragments the editors show in their bottom menu; create makes one with the id of
 * the container it goes into.
 */
public class MenuFragment extends Fragment
{
	static final String ARG_CONTAINER_ID = "container_id";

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

	protected int getContainerId()
	{
		return getArguments() != null ? getArguments().getInt(ARG_CONTAINER_ID) : 0;
	}
}
