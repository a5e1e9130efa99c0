/*
 * Builds Type messages from a tid number, with presence bit 1, and a list of Mark entries. Setters
 * and merges change the builder in place and return it. build() runs buildPartial() and then
 * rejects a message whose isInitialized() is false. The built message gets its own unmodifiable
 * copy of the list, so the builder can keep being edited afterwards.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$Type$Builder extends GeneratedMessage.Builder<InkPicbuffer$Type$Builder> implements InkPicbuffer$TypeOrBuilder {
    private int bitField0_;
    private int tid_;
    private List<InkPicbuffer$Mark> wlist_ = new ArrayList<InkPicbuffer$Mark>();

    InkPicbuffer$Type$Builder() {
    }

    // the message hands in its BuilderParent, a type only GeneratedMessage's subclasses may name
    InkPicbuffer$Type$Builder(Object parent) {
    }

    static InkPicbuffer$Type$Builder create() {
        return new InkPicbuffer$Type$Builder();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Type_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$Type.class, InkPicbuffer$Type$Builder.class);
    }

    public InkPicbuffer$Type getDefaultInstanceForType() {
        return InkPicbuffer$Type.getDefaultInstance();
    }

    public InkPicbuffer$Type build() {
        InkPicbuffer$Type result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public InkPicbuffer$Type buildPartial() {
        InkPicbuffer$Type result = new InkPicbuffer$Type(this);
        result.tid_ = tid_;
        // Copying first keeps later addWlist or clearWlist calls out of messages already built.
        result.wlist_ = Collections.unmodifiableList(new ArrayList<InkPicbuffer$Mark>(wlist_));
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    public InkPicbuffer$Type$Builder mergeFrom(InkPicbuffer$Type other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == InkPicbuffer$Type.getDefaultInstance()) {
            return this;
        }
        if (other.hasTid()) {
            // Goes through setTid so the presence bit is set too; when other has no tid, this
            // builder's tid stays as it was.
            setTid(other.getTid());
        }
        // Appends the other message's marks after the existing ones; nothing is deduplicated.
        wlist_.addAll(other.getWlistList());
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    public boolean hasTid() {
        return (bitField0_ & 1) == 1;
    }

    public int getTid() {
        return tid_;
    }

    public InkPicbuffer$Type$Builder setTid(int value) {
        bitField0_ |= 1;
        tid_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$Type$Builder clearTid() {
        // Drops the presence bit and zeroes the value, so hasTid() is false and getTid() returns
        // 0.
        bitField0_ &= ~1;
        tid_ = 0;
        onChanged();
        return this;
    }

    public List<InkPicbuffer$Mark> getWlistList() {
        // Read-only but live view: later changes to the builder's list show through it.
        return Collections.unmodifiableList(wlist_);
    }

    public int getWlistCount() {
        return wlist_.size();
    }

    public InkPicbuffer$Mark getWlist(int index) {
        return wlist_.get(index);
    }

    public InkPicbuffer$MarkOrBuilder getWlistOrBuilder(int index) {
        return wlist_.get(index);
    }

    public List<? extends InkPicbuffer$MarkOrBuilder> getWlistOrBuilderList() {
        return getWlistList();
    }

    public InkPicbuffer$Type$Builder setWlist(int index, InkPicbuffer$Mark value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws IndexOutOfBoundsException for an index outside 0 to getWlistCount() - 1.
        wlist_.set(index, value);
        onChanged();
        return this;
    }

    public InkPicbuffer$Type$Builder addWlist(InkPicbuffer$Mark value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wlist_.add(value);
        onChanged();
        return this;
    }

    public InkPicbuffer$Type$Builder clearWlist() {
        wlist_.clear();
        onChanged();
        return this;
    }
}
