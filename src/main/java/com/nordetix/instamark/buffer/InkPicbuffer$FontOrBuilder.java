/*
 * Read-only view shared by the Font message and its Builder: a get method for each field,
 * ByteString forms for the text fields, and has methods that report which fields were present.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface InkPicbuffer$FontOrBuilder extends MessageOrBuilder {
    int getFid();

    String getMd5();

    ByteString getMd5Bytes();

    String getName();

    ByteString getNameBytes();

    String getPurl();

    ByteString getPurlBytes();

    String getSize();

    ByteString getSizeBytes();

    String getUrl();

    ByteString getUrlBytes();

    String getVer();

    ByteString getVerBytes();

    boolean hasFid();

    boolean hasMd5();

    boolean hasName();

    boolean hasPurl();

    boolean hasSize();

    boolean hasUrl();

    boolean hasVer();
}
