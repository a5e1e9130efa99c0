package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface InkPicbuffer$FontReqOrBuilder extends MessageOrBuilder {   
    /**
     * <code>optional int32 ver = 1;</code>
     */
    boolean hasVer();
    /**
     * <code>optional int32 ver = 1;</code>
     */
    int getVer();

    /**
     * <code>required string lang = 2;</code>
     */
    boolean hasLang();
    /**
     * <code>required string lang = 2;</code>
     */
    String getLang();
    /**
     * <code>required string lang = 2;</code>
     */
    ByteString
        getLangBytes();

    /**
     * <code>required int32 state = 3;</code>
     */
    boolean hasState();
    /**
     * <code>required int32 state = 3;</code>
     */
    int getState();
}
