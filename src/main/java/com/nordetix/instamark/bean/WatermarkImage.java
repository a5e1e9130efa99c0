package com.nordetix.instamark.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.Serializable;

public class WatermarkImage implements Serializable{
	/**
     * this stands for when the reflection object has been created
     */
    private long createTime = System.currentTimeMillis();
	/**
     * local pic original photo path
     */
    private String path;
	/**
     * local pic original photo width
     */
    private int width;
	/**
     * local pic original photo height
     */
    private int height;
	
	private Size resultSize;

    private int rotate;

    private Rect showRect;

    private ExifInterface exif;

    private Bitmap bitmap;
    
    public WatermarkImage(String path,int width,int height,long createTime) {
    	this.path = path;
    	this.width = width;
    	this.height = height;
    	this.createTime = createTime;
	}
    
    public long getCreateTime() {
		return createTime;
	}
    
    public int getHeight() {
		return height;
	}
    
    public String getPath() {
		return path;
	}
    
    public Size getResultSize() {
		return resultSize;
	}
    
    public int getRotate() {
		return rotate;
	}
    
    public int getWidth() {
		return width;
	}
    
    public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
    
    public void setHeight(int height) {
		this.height = height;
	}
    
    public void setPath(String path) {
		this.path = path;
	}
    
    /**
     * set the target size of the result
     */
    public void setResultSize(Size resultSize) {
		this.resultSize = resultSize;
	}
    
    public void setRotate(int rotate) {
		this.rotate = rotate;
	}
    
    public void setWidth(int width) {
		this.width = width;
	}
    
    /**
	 * get image info
	 * @return exif info of current image
	 */
	public ExifInterface getExif(){
		return getExifInterface();
	}
    
    /**
	 * get image exif info, loading it lazily from the path
	 * @return exif info, or null if it cannot be read
	 */
	private ExifInterface getExifInterface(){
		if (exif == null) {
			try {
				exif = new ExifInterface(path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return exif;
	}

    @Deprecated
    public Rect getShowRect() {
		return showRect;
	}

    @Deprecated
    public void setShowRect(Rect showRect) {
		this.showRect = showRect;
	}

    public void setExif(ExifInterface exif) {
		this.exif = exif;
	}
    
    private static final long serialVersionUID = 1L;
    
    @Deprecated
    public Bitmap getBitmap() {
    	return bitmap;
    }
    
    @Deprecated
    public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
    
   @Deprecated
	public void recyleBitmap(){
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap = null;
		}
	}
}
