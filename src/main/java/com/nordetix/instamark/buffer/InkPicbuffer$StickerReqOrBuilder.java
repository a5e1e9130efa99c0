package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface InkPicbuffer$StickerReqOrBuilder extends MessageOrBuilder {

    // optional int32 tid = 1;
    /**
     * <code>optional int32 tid = 1;</code>
     */
    boolean hasTid();
    /**
     * <code>optional int32 tid = 1;</code>
     */
    int getTid();

    // optional int32 ver = 2;
    /**
     * <code>optional int32 ver = 2;</code>
     */
    boolean hasVer();
    /**
     * <code>optional int32 ver = 2;</code>
     */
    int getVer();

    // required string lang = 3;
    /**
     * <code>required string lang = 3;</code>
     */
    boolean hasLang();
    /**
     * <code>required string lang = 3;</code>
     */
    String getLang();
    /**
     * <code>required string lang = 3;</code>
     */
    ByteString
        getLangBytes();

    // required int32 state = 4;
    /**
     * <code>required int32 state = 4;</code>
     */
    boolean hasState();
    /**
     * <code>required int32 state = 4;</code>
     */
    int getState();
  }
