/*
 * Builds MarkShopRes messages from a stat number, a text message and a list of Type entries. The
 * two scalars each pair with a presence bit in bitField0_ (1 stat, 2 mess). Callers set, clear or
 * merge values in, then call build(), which runs buildPartial() and then checks the message's
 * required fields. buildPartial() gives the message a frozen copy of the list, so later edits to
 * the builder never reach messages already built. Every mutator calls onChanged() and returns the
 * builder for chaining.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$MarkShopRes$Builder extends GeneratedMessage.Builder<InkPicbuffer$MarkShopRes$Builder> implements InkPicbuffer$MarkShopResOrBuilder {
    private int bitField0_;
    private int stat_;
    /**
     * Holds either a String or, after a merge, the other message's raw value, which may be a
     * ByteString; getMess and getMessBytes convert it on each read.
     */
    private Object mess_ = "";
    /**
     * The builder's own mutable list; buildPartial copies it, so the built message does not share
     * it.
     */
    private List<InkPicbuffer$Type> list_ = new ArrayList<InkPicbuffer$Type>();

    InkPicbuffer$MarkShopRes$Builder() {
    }

    // the message hands in its BuilderParent, a type only GeneratedMessage's subclasses may name
    InkPicbuffer$MarkShopRes$Builder(Object parent) {
    }

    static InkPicbuffer$MarkShopRes$Builder create() {
        return new InkPicbuffer$MarkShopRes$Builder();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$MarkShopRes.class, InkPicbuffer$MarkShopRes$Builder.class);
    }

    public InkPicbuffer$MarkShopRes getDefaultInstanceForType() {
        return InkPicbuffer$MarkShopRes.getDefaultInstance();
    }

    public InkPicbuffer$MarkShopRes build() {
        InkPicbuffer$MarkShopRes result = buildPartial();
        // Unlike buildPartial, this refuses a message that is missing required fields and throws
        // the library's UninitializedMessageException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public InkPicbuffer$MarkShopRes buildPartial() {
        InkPicbuffer$MarkShopRes result = new InkPicbuffer$MarkShopRes(this);
        result.stat_ = stat_;
        result.mess_ = mess_;
        // Copy, then wrap: wrapping list_ alone would let a later addList or clearList change this
        // message.
        result.list_ = Collections.unmodifiableList(new ArrayList<InkPicbuffer$Type>(list_));
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    public InkPicbuffer$MarkShopRes$Builder mergeFrom(InkPicbuffer$MarkShopRes other) {
        // Identity check against the shared default instance, which has nothing to merge.
        if (other == InkPicbuffer$MarkShopRes.getDefaultInstance()) {
            return this;
        }
        if (other.hasStat()) {
            setStat(other.getStat());
        }
        if (other.hasMess()) {
            // Copies the raw value (String or ByteString) without converting it and sets bit 2, as
            // setMess would.
            bitField0_ |= 2;
            mess_ = other.mess_;
        }
        // Appends rather than replaces: merging a message with 2 entries into a builder holding 3
        // gives 5, and duplicates are kept.
        list_.addAll(other.list_);
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    public boolean hasStat() {
        return (bitField0_ & 1) == 1;
    }

    public int getStat() {
        return stat_;
    }

    public InkPicbuffer$MarkShopRes$Builder setStat(int value) {
        bitField0_ |= 1;
        stat_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopRes$Builder clearStat() {
        bitField0_ &= ~1;
        stat_ = 0;
        onChanged();
        return this;
    }

    public boolean hasMess() {
        return (bitField0_ & 2) == 2;
    }

    public String getMess() {
        Object ref = mess_;
        // Decodes a ByteString as UTF-8 on every call; the decoded String is not stored back.
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    public ByteString getMessBytes() {
        Object ref = mess_;
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }

    public InkPicbuffer$MarkShopRes$Builder setMess(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 2;
        mess_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopRes$Builder clearMess() {
        bitField0_ &= ~2;
        // Resets to the default message's text rather than to a literal, so a cleared value
        // matches an unset message.
        mess_ = InkPicbuffer$MarkShopRes.getDefaultInstance().getMess();
        onChanged();
        return this;
    }

    public List<InkPicbuffer$Type> getListList() {
        // Read-only view of the live list: it reflects later add, set and clear calls on this
        // builder.
        return Collections.unmodifiableList(list_);
    }

    public int getListCount() {
        return list_.size();
    }

    public InkPicbuffer$Type getList(int index) {
        return list_.get(index);
    }

    public InkPicbuffer$TypeOrBuilder getListOrBuilder(int index) {
        // Returns the same object as getList, since a Type is itself a TypeOrBuilder.
        return list_.get(index);
    }

    public List<? extends InkPicbuffer$TypeOrBuilder> getListOrBuilderList() {
        return getListList();
    }

    public InkPicbuffer$MarkShopRes$Builder setList(int index, InkPicbuffer$Type value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // ArrayList.set throws IndexOutOfBoundsException when index is not below getListCount().
        list_.set(index, value);
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopRes$Builder addList(InkPicbuffer$Type value) {
        if (value == null) {
            throw new NullPointerException();
        }
        list_.add(value);
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopRes$Builder clearList() {
        list_.clear();
        onChanged();
        return this;
    }
}
