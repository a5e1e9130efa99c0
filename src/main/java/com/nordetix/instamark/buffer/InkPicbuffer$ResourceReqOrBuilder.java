/*
 * Read access to the request fields, implemented by InkPicbuffer$ResourceReq: two ints and a
 * string (also available as UTF-8 bytes), each with a presence check.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface InkPicbuffer$ResourceReqOrBuilder extends MessageOrBuilder
{
  public abstract int getId();

  public abstract String getLang();

  public abstract ByteString getLangBytes();

  public abstract int getVer();

  public abstract boolean hasId();

  public abstract boolean hasLang();

  public abstract boolean hasVer();
}
