/*
 * Pairs a list with the showNew flag. The list is stored as given, without copying, so changes the
 * caller makes to it show through.
 */
package com.nordetix.instamark.bean;

import java.util.ArrayList;

public class FontList {
	/**是否是可更新版本*/
	private boolean showNew;
	
	private ArrayList mList;

	public FontList(ArrayList list, boolean showNew) {
		this.mList = list;
		this.showNew = showNew;
	}

	public ArrayList getList() {
		return mList;
	}

	public boolean isShowNew() {
		return showNew;
	}

	public void setList(ArrayList list) {
		this.mList = list;
	}

	public void setShowNew(boolean showNew) {
		this.showNew = showNew;
	}
}
