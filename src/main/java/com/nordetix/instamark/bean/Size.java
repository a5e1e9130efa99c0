/*
 * Serializable width and height pair with a CropMode. The constructor does not set the mode, so it
 * stays null until setMode is called. Enum values serialize by name.
 */
package com.nordetix.instamark.bean;

import java.io.Serializable;

public class Size implements Serializable{
	private static final long serialVersionUID = 1L;
	private int width;
	private int height;
	private CropMode mode;
	public Size(int width, int height) {
		super();
		this.width = width;
		this.height = height;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public CropMode getMode() {
		return mode;
	}
	public void setMode(CropMode mode) {
		this.mode = mode;
	}
}
