/*
 * Builds MarkShopReq messages from five fields: sid, tid and ver as ints, lang as text, and state
 * as an int, with presence bits 1, 2, 4, 8 and 16. Setters record the value and the bit.
 * buildPartial copies both into the message, and build also checks the message's isInitialized.
 * The typed mergeFrom copies only the fields that are present in another request.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;

public final class InkPicbuffer$MarkShopReq$Builder extends GeneratedMessage.Builder<InkPicbuffer$MarkShopReq$Builder> implements InkPicbuffer$MarkShopReqOrBuilder {
    /**
     * Setters OR in a field's bit and clear methods mask it out; buildPartial copies it unchanged.
     */
    private int bitField0_;
    private int sid_;
    private int tid_;
    private int ver_;
    /**
     * Holds either a String or a ByteString; getLang and getLangBytes convert on each call without
     * caching the result.
     */
    private Object lang_ = "";
    private int state_;

    InkPicbuffer$MarkShopReq$Builder() {
    }

    // the message hands in its BuilderParent, a type only GeneratedMessage's subclasses may name
    InkPicbuffer$MarkShopReq$Builder(Object parent) {
    }

    static InkPicbuffer$MarkShopReq$Builder create() {
        return new InkPicbuffer$MarkShopReq$Builder();
    }

    /**
     * Lazily wires up the reflective accessors for MarkShopReq on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$MarkShopReq.class, InkPicbuffer$MarkShopReq$Builder.class);
    }

    public InkPicbuffer$MarkShopReq getDefaultInstanceForType() {
        return InkPicbuffer$MarkShopReq.getDefaultInstance();
    }

    /**
     * Throws an UninitializedMessageException instead of returning when the built request reports
     * a missing required field.
     */
    public InkPicbuffer$MarkShopReq build() {
        InkPicbuffer$MarkShopReq result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies the raw lang_ object, so a ByteString stays a ByteString in the request.
     */
    public InkPicbuffer$MarkShopReq buildPartial() {
        InkPicbuffer$MarkShopReq result = new InkPicbuffer$MarkShopReq(this);
        result.sid_ = sid_;
        result.tid_ = tid_;
        result.ver_ = ver_;
        result.lang_ = lang_;
        result.state_ = state_;
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    public InkPicbuffer$MarkShopReq$Builder mergeFrom(InkPicbuffer$MarkShopReq other) {
        // Merging the default instance changes nothing.
        if (other == InkPicbuffer$MarkShopReq.getDefaultInstance()) {
            return this;
        }
        if (other.hasSid()) {
            setSid(other.getSid());
        }
        if (other.hasTid()) {
            setTid(other.getTid());
        }
        if (other.hasVer()) {
            setVer(other.getVer());
        }
        if (other.hasLang()) {
            // Copies lang_ straight from the other message, keeping its String or ByteString form
            // and skipping setLang's null check.
            bitField0_ |= 8;
            lang_ = other.lang_;
        }
        if (other.hasState()) {
            setState(other.getState());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public boolean hasSid() {
        return (bitField0_ & 1) == 1;
    }

    public int getSid() {
        return sid_;
    }

    public InkPicbuffer$MarkShopReq$Builder setSid(int value) {
        bitField0_ |= 1;
        sid_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopReq$Builder clearSid() {
        bitField0_ &= ~1;
        sid_ = 0;
        onChanged();
        return this;
    }

    public boolean hasTid() {
        return (bitField0_ & 2) == 2;
    }

    public int getTid() {
        return tid_;
    }

    public InkPicbuffer$MarkShopReq$Builder setTid(int value) {
        bitField0_ |= 2;
        tid_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopReq$Builder clearTid() {
        bitField0_ &= ~2;
        tid_ = 0;
        onChanged();
        return this;
    }

    public boolean hasVer() {
        return (bitField0_ & 4) == 4;
    }

    public int getVer() {
        return ver_;
    }

    public InkPicbuffer$MarkShopReq$Builder setVer(int value) {
        bitField0_ |= 4;
        ver_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopReq$Builder clearVer() {
        bitField0_ &= ~4;
        ver_ = 0;
        onChanged();
        return this;
    }

    public boolean hasLang() {
        return (bitField0_ & 8) == 8;
    }

    public String getLang() {
        Object ref = lang_;
        // A String is returned as is; a ByteString is decoded as UTF-8.
        return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
    }

    public ByteString getLangBytes() {
        Object ref = lang_;
        // A String is encoded to UTF-8 bytes on every call.
        return ref instanceof String ? ByteString.copyFromUtf8((String) ref) : (ByteString) ref;
    }

    public InkPicbuffer$MarkShopReq$Builder setLang(String value) {
        // Null is rejected before any state changes, so the bit and the value stay as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 8;
        lang_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopReq$Builder clearLang() {
        bitField0_ &= ~8;
        // Takes the reset value from the default request's lang rather than from a literal.
        lang_ = InkPicbuffer$MarkShopReq.getDefaultInstance().getLang();
        onChanged();
        return this;
    }

    public boolean hasState() {
        return (bitField0_ & 16) == 16;
    }

    public int getState() {
        return state_;
    }

    public InkPicbuffer$MarkShopReq$Builder setState(int value) {
        bitField0_ |= 16;
        state_ = value;
        onChanged();
        return this;
    }

    public InkPicbuffer$MarkShopReq$Builder clearState() {
        bitField0_ &= ~16;
        state_ = 0;
        onChanged();
        return this;
    }
}
