/*
 * Collects the eight int and text fields of a TypeLogReq and hands them to the message in
 * buildPartial(), with the presence bits telling which fields were set. Each setter stores its
 * value and then goes through set(bit), which marks the field, reports the change and returns the
 * builder for chaining. build() refuses the result unless all required fields are present, while
 * buildPartial() never checks.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.GeneratedMessage;

/**
 * Builds InkPicbuffer$TypeLogReq messages. Same presence bits as the message: 1 id, 2 isd, 4 tid,
 * 8 type, 16 lang, 32 cou, 64 mac, 128 bak.
 */
public final class InkPicbuffer$TypeLogReq$Builder extends GeneratedMessage.Builder<InkPicbuffer$TypeLogReq$Builder> {
    private int bitField0_;
    private int id_;
    private int isd_;
    private int tid_;
    private int type_;
    private Object lang_ = "";
    private Object cou_ = "";
    private Object mac_ = "";
    private Object bak_ = "";

    InkPicbuffer$TypeLogReq$Builder() {
    }

    /** The parent is not kept: a TypeLogReq is never edited inside an enclosing builder here. */
    InkPicbuffer$TypeLogReq$Builder(Object parent) {
    }

    static InkPicbuffer$TypeLogReq$Builder create() {
        return new InkPicbuffer$TypeLogReq$Builder();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$TypeLogReq.class, InkPicbuffer$TypeLogReq$Builder.class);
    }

    public InkPicbuffer$TypeLogReq getDefaultInstanceForType() {
        return InkPicbuffer$TypeLogReq.getDefaultInstance();
    }

    public InkPicbuffer$TypeLogReq$Builder clone() {
        // Copies the values and presence bits field by field into a fresh builder; the text values
        // are shared references.
        InkPicbuffer$TypeLogReq$Builder copy = create();
        copy.bitField0_ = bitField0_;
        copy.id_ = id_;
        copy.isd_ = isd_;
        copy.tid_ = tid_;
        copy.type_ = type_;
        copy.lang_ = lang_;
        copy.cou_ = cou_;
        copy.mac_ = mac_;
        copy.bak_ = bak_;
        return copy;
    }

    public InkPicbuffer$TypeLogReq build() {
        InkPicbuffer$TypeLogReq result = buildPartial();
        // Relies on the message's own isInitialized(); a missing required field ends in
        // UninitializedMessageException.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public InkPicbuffer$TypeLogReq buildPartial() {
        InkPicbuffer$TypeLogReq result = new InkPicbuffer$TypeLogReq(this);
        result.id_ = id_;
        result.isd_ = isd_;
        result.tid_ = tid_;
        result.type_ = type_;
        result.lang_ = lang_;
        result.cou_ = cou_;
        result.mac_ = mac_;
        result.bak_ = bak_;
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    /** The required fields: id, tid, type, lang and cou. */
    public final boolean isInitialized() {
        // 61 = 1 + 4 + 8 + 16 + 32. With every bit set except cou, the mask gives 29 and the check
        // fails, while a missing isd (2), mac (64) or bak (128) does not matter.
        return (bitField0_ & 61) == 61;
    }

    /**
     * Setting a bit twice is harmless, because OR leaves it set.
     */
    private InkPicbuffer$TypeLogReq$Builder set(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    public InkPicbuffer$TypeLogReq$Builder setId(int value) { id_ = value; return set(1); }

    public InkPicbuffer$TypeLogReq$Builder setIsd(int value) { isd_ = value; return set(2); }

    public InkPicbuffer$TypeLogReq$Builder setTid(int value) { tid_ = value; return set(4); }

    public InkPicbuffer$TypeLogReq$Builder setType(int value) { type_ = value; return set(8); }

    public InkPicbuffer$TypeLogReq$Builder setLang(String value) { lang_ = value; return set(16); }

    public InkPicbuffer$TypeLogReq$Builder setCou(String value) { cou_ = value; return set(32); }

    public InkPicbuffer$TypeLogReq$Builder setMac(String value) { mac_ = value; return set(64); }

    public InkPicbuffer$TypeLogReq$Builder setBak(String value) { bak_ = value; return set(128); }
}
