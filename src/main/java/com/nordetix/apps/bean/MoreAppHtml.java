/*
 * Holds a page address and a long id. The constructor sets them and nothing changes them after.
 */
package com.nordetix.apps.bean;

/**
 * 更多应用页面的地址及其中最新应用的 id
 */
public class MoreAppHtml {
	private String htmlUrl;
	private long maxId;

	public MoreAppHtml(String htmlUrl, long maxId) {
		this.htmlUrl = htmlUrl;
		this.maxId = maxId;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public long getMaxId() {
		return maxId;
	}
}
