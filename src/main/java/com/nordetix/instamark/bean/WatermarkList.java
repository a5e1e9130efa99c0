/*
 * Groups a raw list of watermark entries under one type id, with a showNew flag.
 */
package com.nordetix.instamark.bean;

import java.util.ArrayList;

public class WatermarkList {
	public int typeId;
	/**
	 * Starts as an empty list. Both constructors keep that empty list when given null, so getList
	 * returns null only after setList(null).
	 */
	public ArrayList watermarkBeans = new ArrayList();
	public boolean showNew;

	public WatermarkList(int typeId, ArrayList watermarkBeans) {
		this.typeId = typeId;
		if ( watermarkBeans != null)
			this.watermarkBeans = watermarkBeans;
	}

	public WatermarkList(int typeId, ArrayList watermarkBeans, boolean showNew) {
		this.typeId = typeId;
		if ( watermarkBeans != null)
			this.watermarkBeans = watermarkBeans;
		this.showNew = showNew;
	}

	public ArrayList getList() {
		return this.watermarkBeans;
	}

	public int getTypeId() {
		return this.typeId;
	}

	public boolean isShowNew() {
		return this.showNew;
	}

	public void setList(ArrayList watermarkBeans) {
		this.watermarkBeans = watermarkBeans;
	}

	public void setShowNew(boolean showNew) {
		this.showNew = showNew;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
}
