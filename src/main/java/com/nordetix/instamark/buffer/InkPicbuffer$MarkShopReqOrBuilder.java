/*
 * Declares the read accessors shared by the message and its builder, with a has check per field
 * and lang readable as String or bytes.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface InkPicbuffer$MarkShopReqOrBuilder extends MessageOrBuilder {
    String getLang();

    ByteString getLangBytes();

    int getSid();

    int getState();

    int getTid();

    int getVer();

    boolean hasLang();

    boolean hasSid();

    boolean hasState();

    boolean hasTid();

    boolean hasVer();
}
