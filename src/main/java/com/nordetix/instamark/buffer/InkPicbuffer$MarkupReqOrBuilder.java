/*
 * Read access to a MarkupReq's lang and ver as text or UTF-8 bytes, its int state, and a presence
 * check for each of the three fields.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface InkPicbuffer$MarkupReqOrBuilder
  extends MessageOrBuilder
{
  public abstract String getLang();
  
  public abstract ByteString getLangBytes();
  
  public abstract int getState();
  
  public abstract String getVer();
  
  public abstract ByteString getVerBytes();
  
  public abstract boolean hasLang();
  
  public abstract boolean hasState();
  
  public abstract boolean hasVer();
}
