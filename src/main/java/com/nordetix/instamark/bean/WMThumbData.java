/*
 * Serializable record of one thumbnail entry: its category, id, description, download URL and
 * thumbnail URL, with plain accessors.
 */
package com.nordetix.instamark.bean;

import java.io.Serializable;

public class WMThumbData implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible class
	 * changes; changing the value makes them fail to deserialize.
	 */
	private static final long serialVersionUID = -9027073663359382971L;
	
	private int category;
	
	private int id;
	
	private String desc;
	
	private String downloadUrl;
	
	private String thumbUrl;

	public int getCategory()
	{
		return category;
	}

	public String getDesc()
	{
		return desc;
	}

	public String getDownloadUrl()
	{
		return downloadUrl;
	}

	public int getId()
	{
		return id;
	}

	public String getThumbUrl()
	{
		return thumbUrl;
	}

	public void setCategory(int category)
	{
		this.category = category;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public void setDownloadUrl(String downloadUrl)
	{
		this.downloadUrl = downloadUrl;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setThumbUrl(String thumbUrl)
	{
		this.thumbUrl = thumbUrl;
	}
	
}
