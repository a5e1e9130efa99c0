/*
 * Accessor contract implemented by the message: each of the eight fields has a presence check and
 * a getter, and the four string fields also expose their raw UTF-8 ByteString form.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface InkPicbuffer$TypeLogReqOrBuilder extends MessageOrBuilder {
    String getBak();

    ByteString getBakBytes();

    String getCou();

    ByteString getCouBytes();

    int getId();

    int getIsd();

    String getLang();

    ByteString getLangBytes();

    String getMac();

    ByteString getMacBytes();

    int getTid();

    int getType();

    boolean hasBak();

    boolean hasCou();

    boolean hasId();

    boolean hasIsd();

    boolean hasLang();

    boolean hasMac();

    boolean hasTid();

    boolean hasType();
}
