/*
 * Groups mark beans under cId. A null list passed to the constructor keeps the empty default list,
 * so markBeans is never null after construction.
 */
package com.nordetix.instamark.bean;

import java.util.ArrayList;

public class MarkList{
	
	public int cId;
	public ArrayList markBeans= new ArrayList();
	
	public MarkList(int cId ,ArrayList markBeans){
		this.cId = cId;
		if(markBeans != null){
			this.markBeans = markBeans;
		}
	}
	
}
