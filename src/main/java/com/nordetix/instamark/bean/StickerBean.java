/*
 * Holds one sticker's download record: its type id, id, version, source URL, checksum, size,
 * download status, local file and thumbnail paths, in-use flag and timestamps. It has plain
 * getters and setters and a field-by-field copy from another instance.
 */
package com.nordetix.instamark.bean;

public class StickerBean {
	/**
	 * Status codes for the status field. That field starts at -1, which matches none of these, so
	 * a newly built bean has no status until one is set.
	 */
	public static final int STATUS_NEW = 0;
	public static final int STATUS_DOWNLOADING = 1;
	public static final int STATUS_DOWNLOADED = 2;
	/**
	 * typeId, id and version all start at -1, so a value of -1 means the field has not been filled
	 * yet.
	 */
	private int typeId = -1; // data class id ,sticker's typeID,pack
	private int id = -1;
	private int version = -1;
	private String url = null;
	private String md5 = null;
	private int size = 0;
	private int status = -1;
	private String path = null;
	private String thumbnailsPath = null;
	private boolean isUse = false;
	private long downloadTime = 0;
	private long updateTime = 0;
	
	
	public long getDownloadTime() {
		return downloadTime;
	}
	public void setDownloadTime(long downloadTime) {
		this.downloadTime = downloadTime;
	}
	public int getId() {
		return id;
	}
	public String getMd5() {
		return md5;
	}
	public String getPath() {
		return path;
	}
	public int getSize() {
		return size;
	}
	public int getStatus() {
		return status;
	}
		
	public int getTypeId() {
		return typeId;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public String getUrl() {
		return url;
	}
	public int getVersion() {
		return version;
	}
	public boolean isUsed() {
		return isUse;
	}
	/**
	 * Copies all twelve fields from the given bean through the setters; strings are shared, not
	 * duplicated. A null argument throws NullPointerException on the first getter call, before
	 * anything is changed.
	 */
	public void setBean(StickerBean bean){
		this.setId(bean.getId());
		this.setSize(bean.getSize());
		this.setStatus(bean.getStatus());
		this.setTypeId(bean.getTypeId());
		this.setVersion(bean.getVersion());
		this.setUrl(bean.getUrl());
		this.setMd5(bean.getMd5());
		this.setPath(bean.getPath());
		this.setThumbnailsPath(bean.getThumbnailsPath());
		this.setUse(bean.isUsed());
		this.setDownloadTime(bean.getDownloadTime());
		this.setUpdateTime(bean.getUpdateTime());
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getThumbnailsPath() {
		return thumbnailsPath;
	}
	public void setThumbnailsPath(String thumbnailsPath) {
		this.thumbnailsPath = thumbnailsPath;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setUse(boolean isUse) {
		this.isUse = isUse;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	
}
