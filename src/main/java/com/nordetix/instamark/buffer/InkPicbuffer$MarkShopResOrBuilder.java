/*
 * Read access to a message's contents: a list of InkPicbuffer$Type entries, readable by index, by
 * count, as a whole list or as builder views, plus a text mess with its bytes and an int stat,
 * each with a presence check.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface InkPicbuffer$MarkShopResOrBuilder
  extends MessageOrBuilder
{
  public abstract InkPicbuffer$Type getList(int paramInt);
  
  public abstract int getListCount();
  
  public abstract List getListList();
  
  public abstract InkPicbuffer$TypeOrBuilder getListOrBuilder(int paramInt);
  
  public abstract List getListOrBuilderList();
  
  public abstract String getMess();
  
  public abstract ByteString getMessBytes();
  
  public abstract int getStat();
  
  public abstract boolean hasMess();
  
  public abstract boolean hasStat();
}
