/*
 * Declares the read accessors that InkPicbuffer$Mark implements, so a mark's fields can be read
 * through this type. Each scalar field has a getter and a has-method for its presence. Each text
 * field has both a String and a ByteString getter, and the repeated font field has count, indexed
 * and whole-list getters.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface InkPicbuffer$MarkOrBuilder extends MessageOrBuilder {
	public abstract InkPicbuffer$Font getFlist(int index);

	public abstract int getFlistCount();

	/**
	 * InkPicbuffer$Mark returns its stored list here rather than a copy.
	 */
	public abstract List<InkPicbuffer$Font> getFlistList();

	public abstract InkPicbuffer$FontOrBuilder getFlistOrBuilder(int index);

	public abstract List< ? extends InkPicbuffer$FontOrBuilder> getFlistOrBuilderList();

	public abstract int getId();

	/**
	 * In InkPicbuffer$Mark, both getters of a text field derive their result from the same stored
	 * value, decoding or encoding as needed.
	 */
	public abstract String getMd5();

	public abstract ByteString getMd5Bytes();

	public abstract String getName();

	public abstract ByteString getNameBytes();

	public abstract String getPurl();

	public abstract ByteString getPurlBytes();

	public abstract int getSize();

	public abstract int getSort();

	public abstract int getTid();

	public abstract String getUrl();

	public abstract ByteString getUrlBytes();

	public abstract String getVer();

	public abstract ByteString getVerBytes();

	public abstract String getWmd5();

	public abstract ByteString getWmd5Bytes();

	public abstract String getWsize();

	public abstract ByteString getWsizeBytes();

	public abstract String getWurl();

	public abstract ByteString getWurlBytes();

	/**
	 * In InkPicbuffer$Mark, has-methods test presence bits that only reading or setting a field
	 * turns on; a default value alone does not set them.
	 */
	public abstract boolean hasId();

	public abstract boolean hasMd5();

	public abstract boolean hasName();

	public abstract boolean hasPurl();

	public abstract boolean hasSize();

	public abstract boolean hasSort();

	public abstract boolean hasTid();

	public abstract boolean hasUrl();

	public abstract boolean hasVer();

	public abstract boolean hasWmd5();

	public abstract boolean hasWsize();

	public abstract boolean hasWurl();
}
