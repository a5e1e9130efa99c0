package com.nordetix.instamark.utils;

/** What the user changed in the current edit: the text and the photo. */
public class EditFlags {

	private static boolean textEdited;
	private static boolean imageChanged;

	public static void setTextEdited(boolean edited) {
		textEdited = edited;
	}

	public static void setImageChanged(boolean changed) {
		imageChanged = changed;
	}
}
