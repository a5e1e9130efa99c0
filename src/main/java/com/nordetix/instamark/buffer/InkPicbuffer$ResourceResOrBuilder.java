/*
 * Read access to the response fields, implemented by InkPicbuffer$ResourceRes: the int status with
 * a presence check, the message text as a String or UTF-8 bytes, and indexed or whole-list access
 * to the SMark entries.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface InkPicbuffer$ResourceResOrBuilder extends MessageOrBuilder
{
  public abstract InkPicbuffer$SMark getList(int paramInt);

  public abstract int getListCount();

  public abstract List getListList();

  public abstract InkPicbuffer$SMarkOrBuilder getListOrBuilder(int paramInt);

  public abstract List getListOrBuilderList();

  public abstract String getMess();

  public abstract ByteString getMessBytes();

  public abstract int getStat();

  public abstract boolean hasMess();

  public abstract boolean hasStat();
}
