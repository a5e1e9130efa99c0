/*
 * Snapshot of a download, keyed by downloadKey, with status codes 10000 to 10003. There are
 * constructors for a progress update, a bare status, and a status with a file path. All fields are
 * public and mutable.
 */
package com.nordetix.instamark.bean;

public class MDownInfo {
	
	final public static int STATUS_DOWNING = 10000;
	final public static int STATUS_SUCCESS = 10001;
	final public static int STATUS_DOWN_FAIL = 10002;
	final public static int STATUS_TASK_ALREADY_DELETE = 10003;
	
	public String downloadKey;
	public String filePath;
	public int progress;
	public int bytesWritten;
	public int totalSize;
	public int downStatus;
	/**
	 * Delegates to the two-argument constructor first, so the key and status are set the same way
	 * in every constructor.
	 */
	public MDownInfo(String downloadKey,int downStatus,int progress,int bytesWritten,int totalSize){
		this(downloadKey, downStatus);
		this.progress = progress;
		this.bytesWritten = bytesWritten;
		this.totalSize = totalSize;
	}
	public MDownInfo(String downloadKey,int downStatus){
		this.downloadKey = downloadKey;
		this.downStatus = downStatus;
	}
	public MDownInfo(String downloadKey,int downStatus,String filePath){
		this(downloadKey, downStatus);
		this.filePath = filePath;
	}
	
	
}
