/*
 * Records an option's kind (WATERMARK 0, FONT 1 or WEATHER 2), a string id and a save flag.
 * setOptionBean copies all three fields from another bean. toString formats them, for example as
 * "kind:1,id:abc,isSave:true".
 */
package com.nordetix.instamark.bean;

public class OptionBean {
	/**水印*/
	public static final int WATERMARK =0 ;
	/**字体*/
	public static final int FONT =1;
	/** 天气 */
	public static final int WEATHER = 2;
	
	private int kind;
	private String id;
	private boolean isSave;
	
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isSave() {
		return isSave;
	}
	public void setSave(boolean isSave){
		this.isSave = isSave;
	}
	
	public void setOptionBean(OptionBean optionBean){
		this.kind = optionBean.kind;
		this.id = optionBean.id;
		this.isSave = optionBean.isSave;
	}
	
	@Override
	public String toString() {
		return "kind:"+kind+","+"id:"+id+","+"isSave:"+isSave;
	}
}
