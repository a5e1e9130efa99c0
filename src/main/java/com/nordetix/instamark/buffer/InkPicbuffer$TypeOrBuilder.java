/*
 * Read access shared by Type messages and Type$Builder: the tid with its presence check, and the
 * Mark list by index, by count or as a whole.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface InkPicbuffer$TypeOrBuilder extends MessageOrBuilder {
    int getTid();

    InkPicbuffer$Mark getWlist(int index);

    int getWlistCount();

    List<InkPicbuffer$Mark> getWlistList();

    InkPicbuffer$MarkOrBuilder getWlistOrBuilder(int index);

    List<? extends InkPicbuffer$MarkOrBuilder> getWlistOrBuilderList();

    boolean hasTid();
}
