/*
 * Declares the read accessors of the FontRes message: whether stat and message are present and
 * their values, plus indexed and whole-list access to the Font entries.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface InkPicbuffer$FontResOrBuilder extends MessageOrBuilder {

	
	boolean hasStat();
	int getStat();
	boolean hasMessage();
	String getMessage();
	ByteString getMessageBytes();
	List getListList();
	InkPicbuffer$Font getList(int i);
	int getListCount();
	List getListOrBuilderList();
	InkPicbuffer$FontOrBuilder getListOrBuilder(int i);
}
