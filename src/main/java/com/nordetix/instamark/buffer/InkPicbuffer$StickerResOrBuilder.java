package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface InkPicbuffer$StickerResOrBuilder extends MessageOrBuilder {

		// required int32 stat = 1;
		/**
		 * <code>required int32 stat = 1;</code>
		 */
		boolean hasStat();
		/**
		 * <code>required int32 stat = 1;</code>
		 */
		int getStat();

		// optional string message = 2;
		/**
		 * <code>optional string message = 2;</code>
		 */
		boolean hasMessage();
		/**
		 * <code>optional string message = 2;</code>
		 */
		String getMessage();
		/**
		 * <code>optional string message = 2;</code>
		 */
		ByteString
				getMessageBytes();

		// repeated .com.nordetix.instamark.buffer.SType list = 3;
		/**
		 * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
		 */
		List
		getListList();
		/**
		 * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
		 */
		InkPicbuffer$SType getList(int index);
		/**
		 * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
		 */
		int getListCount();
		/**
		 * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
		 */
		List
		getListOrBuilderList();
		/**
		 * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
		 */
		InkPicbuffer$STypeOrBuilder getListOrBuilder(
				int index);
	}
