/*
 * Font entry that combines server metadata (id, names, version, URLs, md5, size) with local state
 * (download flag, file path, status, download time). One setFontBean overload copies every field
 * from another FontBean. The other fills only the server fields from an InkPicbuffer$Font.
 * Equality and hashCode use only id, so two beans with the same server id match in sets and maps
 * even if every other field differs.
 */
package com.nordetix.instamark.bean;

import com.nordetix.instamark.buffer.InkPicbuffer$Font;

public class FontBean  {

	private int id;// note:this id is the server id,can not directly as
					// FontBean in DB's id.
	private String name;// 英文字体
	private String displayName;// 显示的字体名称
	private int version;// version
	
	private boolean isDownload;// is or not download.
	private String downloadUrl;
	private int size;//文件大小
	private String previewUrl;
	private boolean isWatermarkFont;// is or not watermark font.
	private boolean isTextFont;
	private int status;

	private String filePath;//file path.
	/**
	 * 任务完成时间
	 */
	private long downloadTime;
	private String md5;
	private String lang;//focus language

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getDownloadTime() {
		return downloadTime;
	}

	public void setDownloadTime(long downloadTime) {
		this.downloadTime = downloadTime;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public boolean isDownload() {
		return isDownload;
	}

	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public boolean isWatermarkFont() {
		return isWatermarkFont;
	}

	public void setWatermarkFont(boolean isWatermarkFont) {
		this.isWatermarkFont = isWatermarkFont;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public boolean isTextFont() {
		return isTextFont;
	}

	public void setTextFont(boolean isTextFont) {
		this.isTextFont = isTextFont;
	}

	public void setFontBean(FontBean font) {
		this.id = font.id;
		this.name = font.name;
		this.displayName = font.displayName;
		this.version = font.version;
		this.downloadUrl = font.downloadUrl;
		this.previewUrl = font.previewUrl;
		this.isWatermarkFont = font.isWatermarkFont;
		this.isTextFont = font.isTextFont;
		this.status = font.status;
		this.isDownload = font.isDownload;
		this.filePath = font.filePath;
		this.md5 = font.md5;
		this.size = font.size;
		this.downloadTime = font.downloadTime;
		this.lang = font.lang;
	}

	/**
	 * Leaves the local state untouched, so refreshing server data keeps the download flag, file
	 * path, status, font-type flags, download time and lang. A version or size that is not a
	 * number becomes 0.
	 */
	public void setFontBean(InkPicbuffer$Font font) {
		this.id = font.getFid();
		try {
			this.version = Integer.parseInt(font.getVer());
		} catch (NumberFormatException e) {
			setVersion(0);
		}
		this.downloadUrl = font.getUrl();
		// Runs after downloadUrl is assigned. The name is the last path segment, so
		// ".../fonts/abc.ttf" gives "abc.ttf". A URL with no slash gives lastIndexOf -1, so the
		// name becomes the whole URL.
		this.name = downloadUrl.substring(downloadUrl.lastIndexOf("/")+1); 
		this.displayName = font.getName();
		this.previewUrl = font.getPurl();
		this.md5 = font.getMd5();
		try {
			this.size = Integer.parseInt(font.getSize());
		} catch (NumberFormatException e) {
			this.size = 0;
		}
	}

	/**
	 * Returns id, which keeps hashCode consistent with equals.
	 */
	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof FontBean) {
			FontBean fontBean = (FontBean) o;
			return id == fontBean.id;
		}
		return false;
	}
}
