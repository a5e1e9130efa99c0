/*
 * Read-only accessors for the SType fields, implemented by InkPicbuffer$SType: whether tid is
 * present and its value, plus indexed or whole-list access to the wlist Sticker entries.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface InkPicbuffer$STypeOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasTid();
  
  public abstract int getTid();
  
  public abstract List getWlistList();
  
  public abstract InkPicbuffer$Sticker getWlist(int index);
  
  public abstract int getWlistCount();
  
  public abstract List getWlistOrBuilderList();
  
  public abstract InkPicbuffer$StickerOrBuilder getWlistOrBuilder(int index);
}
