/*
 * Read access to a MarkupRes's int stat, its mess and keys as text or UTF-8 bytes, and a presence
 * check for each of the three fields.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface InkPicbuffer$MarkupResOrBuilder
  extends MessageOrBuilder
{
  public abstract String getKeys();
  
  public abstract ByteString getKeysBytes();
  
  public abstract String getMess();
  
  public abstract ByteString getMessBytes();
  
  public abstract int getStat();
  
  public abstract boolean hasKeys();
  
  public abstract boolean hasMess();
  
  public abstract boolean hasStat();
}
