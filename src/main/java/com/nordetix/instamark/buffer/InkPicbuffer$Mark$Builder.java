/*
 * Collects Mark field values and a list of Font messages. buildPartial snapshots them into a Mark,
 * passing on only the twelve scalar presence bits and handing the Mark an unmodifiable copy of the
 * font list. build refuses the result when required fields are missing. mergeFrom overwrites the
 * scalar fields that are present and appends fonts. Bit 0x1000 is the builder's private flag
 * meaning flist_ is its own ArrayList. Text getters decode through InkPicbuffer$Font$Builder.text.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds InkPicbuffer$Mark messages. Same presence bits as the message (scalar field n uses
 * bit 1 << (n - 1)); text fields hold a String or a ByteString; the font list is copied before
 * its first change.
 */
public final class InkPicbuffer$Mark$Builder extends GeneratedMessage.Builder<InkPicbuffer$Mark$Builder> {
    /**
     * Bits 0 to 11 mark the twelve scalar fields; bit 0x1000 marks that flist_ may be written in
     * place.
     */
    private int bitField0_;
    private int id_;
    private int tid_;
    private Object ver_ = "";
    private Object name_ = "";
    private Object url_ = "";
    private Object purl_ = "";
    private int sort_;
    private int size_;
    private Object md5_ = "";
    private Object wurl_ = "";
    private Object wmd5_ = "";
    private Object wsize_ = "";
    /**
     * Starts as the shared immutable empty list. Writing to it directly would throw
     * UnsupportedOperationException, so every add or set goes through ensureFlistIsMutable first.
     */
    private List<InkPicbuffer$Font> flist_ = Collections.emptyList();

    InkPicbuffer$Mark$Builder() {
    }

    /** The parent is not kept: a Mark is never edited inside an enclosing builder here. */
    InkPicbuffer$Mark$Builder(Object parent) {
    }

    static InkPicbuffer$Mark$Builder create() {
        return new InkPicbuffer$Mark$Builder();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Mark_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$Mark.class, InkPicbuffer$Mark$Builder.class);
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return InkPicbuffer$Mark.getDescriptor();
    }

    public InkPicbuffer$Mark getDefaultInstanceForType() {
        return InkPicbuffer$Mark.getDefaultInstance();
    }

    /**
     * Zeroing the bits also drops the 0x1000 flag, so the next font added copies the shared empty
     * list again.
     */
    public InkPicbuffer$Mark$Builder clear() {
        super.clear();
        bitField0_ = 0;
        id_ = tid_ = sort_ = size_ = 0;
        ver_ = name_ = url_ = purl_ = md5_ = wurl_ = wmd5_ = wsize_ = "";
        flist_ = Collections.emptyList();
        return this;
    }

    /**
     * The clone's fonts arrive through addFlist, so the clone owns a separate list from this
     * builder.
     */
    public InkPicbuffer$Mark$Builder clone() {
        return create().mergeFrom(buildPartial());
    }

    public InkPicbuffer$Mark build() {
        InkPicbuffer$Mark result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public InkPicbuffer$Mark buildPartial() {
        InkPicbuffer$Mark result = new InkPicbuffer$Mark(this);
        result.id_ = id_;
        result.tid_ = tid_;
        result.ver_ = ver_;
        result.name_ = name_;
        result.url_ = url_;
        result.purl_ = purl_;
        result.sort_ = sort_;
        result.size_ = size_;
        result.md5_ = md5_;
        result.wurl_ = wurl_;
        result.wmd5_ = wmd5_;
        result.wsize_ = wsize_;
        // The Mark gets its own frozen copy, so fonts added to the builder later don't change an
        // already built Mark.
        result.flist_ = Collections.unmodifiableList(new ArrayList<InkPicbuffer$Font>(flist_));
        // Masks off the 0x1000 list flag because it describes the builder, not a field. For
        // example, bits 0x1003 become 0x003.
        result.bitField0_ = bitField0_ & 0xfff;
        onBuilt();
        return result;
    }

    public InkPicbuffer$Mark$Builder mergeFrom(Message other) {
        if (other instanceof InkPicbuffer$Mark) {
            return mergeFrom((InkPicbuffer$Mark) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /**
     * Scalar fields present in other replace this builder's values. Fonts are appended, so merging
     * a Mark with 2 fonts into a builder holding 1 leaves 3.
     */
    public InkPicbuffer$Mark$Builder mergeFrom(InkPicbuffer$Mark other) {
        if (other == InkPicbuffer$Mark.getDefaultInstance()) {
            return this;
        }
        if (other.hasId()) setId(other.getId());
        if (other.hasTid()) setTid(other.getTid());
        if (other.hasVer()) setVer(other.getVer());
        if (other.hasName()) setName(other.getName());
        if (other.hasUrl()) setUrl(other.getUrl());
        if (other.hasPurl()) setPurl(other.getPurl());
        if (other.hasSort()) setSort(other.getSort());
        if (other.hasSize()) setSize(other.getSize());
        if (other.hasMd5()) setMd5(other.getMd5());
        if (other.hasWurl()) setWurl(other.getWurl());
        if (other.hasWmd5()) setWmd5(other.getWmd5());
        if (other.hasWsize()) setWsize(other.getWsize());
        for (InkPicbuffer$Font font : other.getFlistList()) {
            addFlist(font);
        }
        // Unknown fields from other are merged in as well.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Same partial-merge-then-rethrow order as the Font builder: fields read before a parse error
     * stay merged.
     */
    public InkPicbuffer$Mark$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        InkPicbuffer$Mark parsed = null;
        try {
            parsed = InkPicbuffer$Mark.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (InkPicbuffer$Mark) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    public final boolean isInitialized() {
        // Requires id, tid, ver, name, url, purl, size and md5. sort, wurl, wmd5 and wsize are
        // optional.
        if (!(hasId() && hasTid() && hasVer() && hasName() && hasUrl() && hasPurl() && hasSize() && hasMd5())) {
            return false;
        }
        // Every font must also pass its own isInitialized check; an empty list passes.
        for (InkPicbuffer$Font font : flist_) {
            if (!font.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every setter goes through here, so each change sets its bit and fires onChanged exactly
     * once.
     */
    private InkPicbuffer$Mark$Builder set(int bit) {
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private InkPicbuffer$Mark$Builder unset(int bit) {
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    public boolean hasId() { return (bitField0_ & 1) == 1; }
    public int getId() { return id_; }
    public InkPicbuffer$Mark$Builder setId(int value) { id_ = value; return set(1); }
    public InkPicbuffer$Mark$Builder clearId() { id_ = 0; return unset(1); }

    public boolean hasTid() { return (bitField0_ & 2) == 2; }
    public int getTid() { return tid_; }
    public InkPicbuffer$Mark$Builder setTid(int value) { tid_ = value; return set(2); }
    public InkPicbuffer$Mark$Builder clearTid() { tid_ = 0; return unset(2); }

    public boolean hasVer() { return (bitField0_ & 4) == 4; }
    /**
     * Text getters reuse the Font builder's decoder, so a ByteString is decoded on every read.
     */
    public String getVer() { return InkPicbuffer$Font$Builder.text(ver_); }
    public InkPicbuffer$Mark$Builder setVer(String value) { ver_ = value; return set(4); }
    public InkPicbuffer$Mark$Builder clearVer() { ver_ = ""; return unset(4); }

    public boolean hasName() { return (bitField0_ & 8) == 8; }
    public String getName() { return InkPicbuffer$Font$Builder.text(name_); }
    public InkPicbuffer$Mark$Builder setName(String value) { name_ = value; return set(8); }
    public InkPicbuffer$Mark$Builder clearName() { name_ = ""; return unset(8); }

    public boolean hasUrl() { return (bitField0_ & 16) == 16; }
    public String getUrl() { return InkPicbuffer$Font$Builder.text(url_); }
    public InkPicbuffer$Mark$Builder setUrl(String value) { url_ = value; return set(16); }
    public InkPicbuffer$Mark$Builder clearUrl() { url_ = ""; return unset(16); }

    public boolean hasPurl() { return (bitField0_ & 32) == 32; }
    public String getPurl() { return InkPicbuffer$Font$Builder.text(purl_); }
    public InkPicbuffer$Mark$Builder setPurl(String value) { purl_ = value; return set(32); }
    public InkPicbuffer$Mark$Builder clearPurl() { purl_ = ""; return unset(32); }

    public boolean hasSort() { return (bitField0_ & 64) == 64; }
    public int getSort() { return sort_; }
    public InkPicbuffer$Mark$Builder setSort(int value) { sort_ = value; return set(64); }
    public InkPicbuffer$Mark$Builder clearSort() { sort_ = 0; return unset(64); }

    public boolean hasSize() { return (bitField0_ & 128) == 128; }
    public int getSize() { return size_; }
    /**
     * Here size is an int field (bit 128), while wsize below is text.
     */
    public InkPicbuffer$Mark$Builder setSize(int value) { size_ = value; return set(128); }
    public InkPicbuffer$Mark$Builder clearSize() { size_ = 0; return unset(128); }

    public boolean hasMd5() { return (bitField0_ & 256) == 256; }
    public String getMd5() { return InkPicbuffer$Font$Builder.text(md5_); }
    public InkPicbuffer$Mark$Builder setMd5(String value) { md5_ = value; return set(256); }
    public InkPicbuffer$Mark$Builder clearMd5() { md5_ = ""; return unset(256); }

    public boolean hasWurl() { return (bitField0_ & 512) == 512; }
    public String getWurl() { return InkPicbuffer$Font$Builder.text(wurl_); }
    public InkPicbuffer$Mark$Builder setWurl(String value) { wurl_ = value; return set(512); }
    public InkPicbuffer$Mark$Builder clearWurl() { wurl_ = ""; return unset(512); }

    public boolean hasWmd5() { return (bitField0_ & 1024) == 1024; }
    public String getWmd5() { return InkPicbuffer$Font$Builder.text(wmd5_); }
    public InkPicbuffer$Mark$Builder setWmd5(String value) { wmd5_ = value; return set(1024); }
    public InkPicbuffer$Mark$Builder clearWmd5() { wmd5_ = ""; return unset(1024); }

    public boolean hasWsize() { return (bitField0_ & 2048) == 2048; }
    public String getWsize() { return InkPicbuffer$Font$Builder.text(wsize_); }
    public InkPicbuffer$Mark$Builder setWsize(String value) { wsize_ = value; return set(2048); }
    /**
     * Clearing restores "" and drops the bit; wurl, wmd5 and wsize have no bearing on
     * isInitialized.
     */
    public InkPicbuffer$Mark$Builder clearWsize() { wsize_ = ""; return unset(2048); }

    /**
     * Copies the list only on the first change after construction, clear or clearFlist; later
     * changes write in place.
     */
    private void ensureFlistIsMutable() {
        if ((bitField0_ & 0x1000) == 0) {
            flist_ = new ArrayList<InkPicbuffer$Font>(flist_);
            bitField0_ |= 0x1000;
        }
    }

    /**
     * Returns a read-only view of the current list, not a copy.
     */
    public List<InkPicbuffer$Font> getFlistList() { return Collections.unmodifiableList(flist_); }
    public int getFlistCount() { return flist_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getFlistCount() - 1.
     */
    public InkPicbuffer$Font getFlist(int index) { return flist_.get(index); }

    /**
     * The index must already exist, because ArrayList.set never grows the list.
     */
    public InkPicbuffer$Mark$Builder setFlist(int index, InkPicbuffer$Font value) {
        ensureFlistIsMutable();
        flist_.set(index, value);
        onChanged();
        return this;
    }

    public InkPicbuffer$Mark$Builder addFlist(InkPicbuffer$Font value) {
        ensureFlistIsMutable();
        flist_.add(value);
        onChanged();
        return this;
    }

    /**
     * Goes back to the shared empty list and drops the ownership flag, so the next add copies
     * again.
     */
    public InkPicbuffer$Mark$Builder clearFlist() {
        flist_ = Collections.emptyList();
        return unset(0x1000);
    }
}
