/*
 * Holds one third-party platform entry: a display name, an icon resource id and a numeric platform
 * id. It answers whether that platform is authorized by asking ThirdpartInfoKeeper with the stored
 * id.
 */
package com.welnedor.thirdpart.been;

import android.content.Context;

import com.welnedor.thirdpart.ThirdpartInfoKeeper;

public class Thirdpart {

	private String name;
	private int iconId;
	private int thirdpartId;

	public Thirdpart(String name, int iconId, int thirdpartId) {
		this.name = name;
		this.iconId = iconId;
		this.thirdpartId = thirdpartId;
	}

	public int getIconId() {
		return iconId;
	}

	public String getName() {
		return name;
	}

	public int getThirdpartId() {
		return thirdpartId;
	}

	/**
	 * Authorization is read from ThirdpartInfoKeeper on each call and not cached, so it reflects
	 * changes that clients make.
	 */
	public boolean isAuthorized(Context context) {
		return ThirdpartInfoKeeper.isThirdpartVlidated(context, thirdpartId);
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setThirdpartId(int thridpartId) {
		this.thirdpartId = thridpartId;
	}

}
