/*
 * Collects Font field values, with bitField0_ recording which ones were explicitly set.
 * buildPartial copies every value and the bits into a new Font. build does the same but refuses a
 * Font that reports missing required fields. The mergeFrom overloads copy only the fields present
 * in another Font, whether it is passed directly or parsed from a stream. The static text helper
 * decodes the text fields and is shared with the Mark builder.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builds InkPicbuffer$Font messages. Same presence bits as the message: 1 fid, 2 ver, 4 name,
 * 8 url, 16 purl, 32 md5, 64 size. Text fields hold a String or a ByteString.
 */
public final class InkPicbuffer$Font$Builder extends GeneratedMessage.Builder<InkPicbuffer$Font$Builder> {
    /**
     * Only set and unset change this field; the has methods test it, and buildPartial copies it
     * whole.
     */
    private int bitField0_;
    private int fid_;
    /**
     * Text fields start at "" with their bit clear, so has reports false until a setter runs.
     */
    private Object ver_ = "";
    private Object name_ = "";
    private Object url_ = "";
    private Object purl_ = "";
    private Object md5_ = "";
    private Object size_ = "";

    InkPicbuffer$Font$Builder() {
    }

    /** The parent is not kept: a Font is never edited inside an enclosing builder here. */
    InkPicbuffer$Font$Builder(Object parent) {
    }

    static InkPicbuffer$Font$Builder create() {
        return new InkPicbuffer$Font$Builder();
    }

    /**
     * Decodes a ByteString as UTF-8 on every call without storing the result back. Any other
     * reference is cast to String, so null comes back as null.
     */
    static String text(Object ref) {
        return ref instanceof ByteString ? ((ByteString) ref).toStringUtf8() : (String) ref;
    }

    /**
     * Lazily wires up the reflective accessors for Font on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Font_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$Font.class, InkPicbuffer$Font$Builder.class);
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return InkPicbuffer$Font.getDescriptor();
    }

    public InkPicbuffer$Font getDefaultInstanceForType() {
        return InkPicbuffer$Font.getDefaultInstance();
    }

    /**
     * Resets every value and every presence bit, so afterwards every has method reports false.
     */
    public InkPicbuffer$Font$Builder clear() {
        super.clear();
        bitField0_ = 0;
        fid_ = 0;
        ver_ = name_ = url_ = purl_ = md5_ = size_ = "";
        return this;
    }

    /**
     * Copies through a snapshot: buildPartial freezes the current state, then a fresh builder
     * merges it, which copies just the fields whose bits are set.
     */
    public InkPicbuffer$Font$Builder clone() {
        return create().mergeFrom(buildPartial());
    }

    /**
     * Throws an UninitializedMessageException instead of returning when the Font reports a missing
     * required field.
     */
    public InkPicbuffer$Font build() {
        InkPicbuffer$Font result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Hands the stored objects over unchanged, so a ByteString field stays a ByteString in the
     * Font. The builder stays usable and can build again.
     */
    public InkPicbuffer$Font buildPartial() {
        InkPicbuffer$Font result = new InkPicbuffer$Font(this);
        result.fid_ = fid_;
        result.ver_ = ver_;
        result.name_ = name_;
        result.url_ = url_;
        result.purl_ = purl_;
        result.md5_ = md5_;
        result.size_ = size_;
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    /**
     * A Font goes to the typed merge below; any other message type falls back to the base class's
     * reflective merge.
     */
    public InkPicbuffer$Font$Builder mergeFrom(Message other) {
        if (other instanceof InkPicbuffer$Font) {
            return mergeFrom((InkPicbuffer$Font) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public InkPicbuffer$Font$Builder mergeFrom(InkPicbuffer$Font other) {
        // Merging the default instance changes nothing.
        if (other == InkPicbuffer$Font.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other overwrite this builder. For example, with name "a" set here
        // and other holding only fid 3, the result has fid 3 and name "a".
        if (other.hasFid()) setFid(other.getFid());
        if (other.hasVer()) setVer(other.getVer());
        if (other.hasName()) setName(other.getName());
        if (other.hasUrl()) setUrl(other.getUrl());
        if (other.hasPurl()) setPurl(other.getPurl());
        if (other.hasMd5()) setMd5(other.getMd5());
        if (other.hasSize()) setSize(other.getSize());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * If parsing fails, the catch keeps the partly read message and rethrows, and finally merges
     * it first. The builder therefore keeps whatever fields were read before the error. If any
     * other IOException occurs, parsed stays null and nothing is merged.
     */
    public InkPicbuffer$Font$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        InkPicbuffer$Font parsed = null;
        try {
            parsed = (InkPicbuffer$Font) InkPicbuffer$Font.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (InkPicbuffer$Font) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    public final boolean isInitialized() {
        // Requires fid, ver, url, md5 and size (bits 1, 2, 8, 32, 64); name and purl are optional.
        return hasFid() && hasVer() && hasUrl() && hasMd5() && hasSize();
    }

    /**
     * Every setter goes through here, so each change sets its bit and fires onChanged exactly
     * once.
     */
    private InkPicbuffer$Font$Builder set(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private InkPicbuffer$Font$Builder unset(int bit) {
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    public boolean hasFid() { return (bitField0_ & 1) == 1; }
    public int getFid() { return fid_; }
    /**
     * Setters store the value without a null check; after setX(null), hasX is true and getX
     * returns null through text.
     */
    public InkPicbuffer$Font$Builder setFid(int value) { fid_ = value; return set(1); }
    /**
     * The clear methods restore the default value and drop the bit, so a cleared required field
     * makes isInitialized false again.
     */
    public InkPicbuffer$Font$Builder clearFid() { fid_ = 0; return unset(1); }

    public boolean hasVer() { return (bitField0_ & 2) == 2; }
    public String getVer() { return text(ver_); }
    public InkPicbuffer$Font$Builder setVer(String value) { ver_ = value; return set(2); }
    public InkPicbuffer$Font$Builder clearVer() { ver_ = ""; return unset(2); }

    public boolean hasName() { return (bitField0_ & 4) == 4; }
    public String getName() { return text(name_); }
    public InkPicbuffer$Font$Builder setName(String value) { name_ = value; return set(4); }
    public InkPicbuffer$Font$Builder clearName() { name_ = ""; return unset(4); }

    public boolean hasUrl() { return (bitField0_ & 8) == 8; }
    public String getUrl() { return text(url_); }
    public InkPicbuffer$Font$Builder setUrl(String value) { url_ = value; return set(8); }
    public InkPicbuffer$Font$Builder clearUrl() { url_ = ""; return unset(8); }

    public boolean hasPurl() { return (bitField0_ & 16) == 16; }
    public String getPurl() { return text(purl_); }
    public InkPicbuffer$Font$Builder setPurl(String value) { purl_ = value; return set(16); }
    public InkPicbuffer$Font$Builder clearPurl() { purl_ = ""; return unset(16); }

    public boolean hasMd5() { return (bitField0_ & 32) == 32; }
    public String getMd5() { return text(md5_); }
    public InkPicbuffer$Font$Builder setMd5(String value) { md5_ = value; return set(32); }
    public InkPicbuffer$Font$Builder clearMd5() { md5_ = ""; return unset(32); }

    public boolean hasSize() { return (bitField0_ & 64) == 64; }
    public String getSize() { return text(size_); }
    public InkPicbuffer$Font$Builder setSize(String value) { size_ = value; return set(64); }
    public InkPicbuffer$Font$Builder clearSize() { size_ = ""; return unset(64); }
}
