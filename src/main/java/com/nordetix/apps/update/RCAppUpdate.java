/*
 * Mutable holder for one update-check result: version code, name, description, and whether an
 * update exists and is forced. Setters fill it and the ApplicationUpdate getters read it back.
 */
package com.nordetix.apps.update;

public class RCAppUpdate implements ApplicationUpdate {

	/**
	 * Both flags default to false, so an unfilled instance reports no update and no forced update.
	 */
	private boolean isMust = false;
	private boolean hasUpdate = false;
	private String desc;
	private int versionCode;
	private String versionName;

	@Override
	public int getNewVersionCode() {
		return versionCode;
	}

	@Override
	public String getNewVersionName() {
		return versionName;
	}

	@Override
	public String getVersionDesc() {
		return desc;
	}

	@Override
	public boolean hasUpdate() {
		return hasUpdate;
	}

	@Override
	public boolean isMust() {
		return isMust;
	}

	@Override
	public void setMust(boolean isMust) {
		this.isMust = isMust;
	}

	@Override
	public void setNewVersionCode(int version) {
		versionCode = version;
	}

	@Override
	public void setNewVersionName(String name) {
		versionName = name;
	}

	@Override
	public void setUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;

	}

	@Override
	public void setVersionDesc(String desc) {
		this.desc = desc;
	}

}
