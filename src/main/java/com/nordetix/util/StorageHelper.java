package com.nordetix.util;

import java.io.File;

/**
 * Folders on the device's storage.
 */
public class StorageHelper {

	/** Creates the folder (and its parents) when it does not exist yet. */
	public static boolean ensureDirectory(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}
}
