/*
 * Holds one font record as a protobuf message with an int id and six text fields (version, name,
 * url, purl, md5, size), and moves it to and from the protobuf wire format. Parsing goes through
 * PARSER into the stream constructor, which fills the fields and records which ones were seen in
 * bitField0_. The text accessors convert each field lazily between String and ByteString and cache
 * the result. getSerializedSize and writeTo walk the same presence bits in field-number order, so
 * both must change together. isInitialized checks the five required fields, and changes go through
 * the Builder returned by newBuilder or toBuilder.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.Descriptors;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class InkPicbuffer$Font extends GeneratedMessage implements InkPicbuffer$FontOrBuilder {
    private static final InkPicbuffer$Font defaultInstance;
    public static Parser PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means a required field is
     * missing, 1 means all required fields are present.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count from getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits, one per field in field-number order: 1 fid, 2 ver, 4 name, 8 url, 16 purl, 32
     * md5, 64 size. The has* methods and the writers read these bits, not the field values.
     */
    int bitField0_;
    public static final int FID_FIELD_NUMBER = 1;
    int fid_;
    public static final int MD5_FIELD_NUMBER = 6;
    /**
     * Holds either a String or a ByteString, whichever form was last produced. The same holds for
     * name_, purl_, size_, url_ and ver_.
     */
    Object md5_;
    public static final int NAME_FIELD_NUMBER = 3;
    Object name_;
    public static final int PURL_FIELD_NUMBER = 5;
    Object purl_;
    public static final int SIZE_FIELD_NUMBER = 7;
    Object size_;
    public static final int URL_FIELD_NUMBER = 4;
    Object url_;
    public static final int VER_FIELD_NUMBER = 2;
    Object ver_;
    /**
     * Fields read from the wire whose tags this message does not know; they are kept so that
     * writeTo sends them out again.
     */
    private final UnknownFieldSet unknownFields;

    static {
        // PARSER is assigned before the default instance is built, and the default instance gets
        // its empty values from initFields because the noInit constructor skips them.
        PARSER = new AbstractParser<InkPicbuffer$Font>() {
            public InkPicbuffer$Font parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new InkPicbuffer$Font(input, extensionRegistry);
            }
        };
        defaultInstance = new InkPicbuffer$Font(true);
        defaultInstance.initFields();
    }

    /**
     * Reads tags until the end of input or an end-group tag and stores each known field while
     * setting its presence bit. A field that appears twice keeps its last value.
     */
    InkPicbuffer$Font(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by three, ORed with the wire type: 8 is
                // field 1 as a varint (1<<3|0), and 18 is field 2 as length-delimited bytes
                // (2<<3|2). Tag 0 means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0_ |= 1;
                        this.fid_ = input.readInt32();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.ver_ = input.readBytes();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.name_ = input.readBytes();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.url_ = input.readBytes();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.purl_ = input.readBytes();
                        break;
                    case 50:
                        this.bitField0_ |= 32;
                        this.md5_ = input.readBytes();
                        break;
                    case 58:
                        this.bitField0_ |= 64;
                        this.size_ = input.readBytes();
                        break;
                    default:
                        // Unknown tags are kept in unknownFieldsBuilder; parseUnknownField returns
                        // false on an end-group tag, which ends this message.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller can still see the
            // fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the final unknownFields field is always
            // assigned.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Used by the Builder; the base class takes the builder's state and only the unknown fields
     * are copied here, with both caches reset.
     */
    InkPicbuffer$Font(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only for the static default instance; the field values come afterwards from initFields in
     * the static block.
     */
    private InkPicbuffer$Font(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Font_descriptor;
    }

    /**
     * Sets the empty values that getters return for unset fields. It leaves bitField0_ alone, so
     * every has* method stays false.
     */
    private void initFields() {
        this.fid_ = 0;
        this.ver_ = "";
        this.name_ = "";
        this.url_ = "";
        this.purl_ = "";
        this.md5_ = "";
        this.size_ = "";
    }

    public static InkPicbuffer$Font$Builder newBuilder() {
        return com.nordetix.instamark.buffer.InkPicbuffer$Font$Builder.create();
    }

    /**
     * Copies prototype into a new Builder, so the message it later builds starts with the same
     * fields and presence bits.
     */
    public static InkPicbuffer$Font$Builder newBuilder(com.nordetix.instamark.buffer.InkPicbuffer$Font prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then only that many bytes, so several messages can follow
     * one another on one stream.
     */
    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseDelimitedFrom(input);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(data);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(input);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(input, extensionRegistry);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(input);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(input, extensionRegistry);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(data);
    }

    public static com.nordetix.instamark.buffer.InkPicbuffer$Font parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (com.nordetix.instamark.buffer.InkPicbuffer$Font) PARSER.parseFrom(data, extensionRegistry);
    }

    public com.nordetix.instamark.buffer.InkPicbuffer$Font getDefaultInstanceForType() {
        return defaultInstance;
    }

    public int getFid() {
        return this.fid_;
    }

    /**
     * Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
     * Invalid bytes are kept, so getMd5Bytes still returns them unchanged.
     */
    public String getMd5() {
        Object ref = this.md5_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (((ByteString) ref).isValidUtf8()) {
            this.md5_ = s;
        }
        return s;
    }

    /**
     * Encodes a stored String to UTF-8 once and caches the ByteString, which is what the writers
     * then use.
     */
    public ByteString getMd5Bytes() {
        Object ref = this.md5_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.md5_ = b;
        return b;
    }

    /**
     * Same lazy decode and cache rule as getMd5, applied to name_.
     */
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (((ByteString) ref).isValidUtf8()) {
            this.name_ = s;
        }
        return s;
    }

    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name_ = b;
        return b;
    }

    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * Same lazy decode and cache rule as getMd5, applied to purl_.
     */
    public String getPurl() {
        Object ref = this.purl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (((ByteString) ref).isValidUtf8()) {
            this.purl_ = s;
        }
        return s;
    }

    public ByteString getPurlBytes() {
        Object ref = this.purl_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.purl_ = b;
        return b;
    }

    /**
     * Adds the encoded size of each present field plus the unknown fields, and caches the total.
     * For example, with only fid = 5 set, computeInt32Size(1, 5) gives 1 tag byte plus 1 varint
     * byte, so the result is 2.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each field counts only if its presence bit is set; a field that was set to its empty
        // value but never marked present adds nothing.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.fid_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getVerBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getNameBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getUrlBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getPurlBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, getMd5Bytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, getSizeBytes());
        }
        // Unknown fields are counted so that this size matches what writeTo emits byte for byte.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Same lazy decode and cache rule as getMd5, applied to size_.
     */
    public String getSize() {
        Object ref = this.size_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (((ByteString) ref).isValidUtf8()) {
            this.size_ = s;
        }
        return s;
    }

    public ByteString getSizeBytes() {
        Object ref = this.size_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.size_ = b;
        return b;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Same lazy decode and cache rule as getMd5, applied to url_.
     */
    public String getUrl() {
        Object ref = this.url_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (((ByteString) ref).isValidUtf8()) {
            this.url_ = s;
        }
        return s;
    }

    public ByteString getUrlBytes() {
        Object ref = this.url_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.url_ = b;
        return b;
    }

    /**
     * Same lazy decode and cache rule as getMd5, applied to ver_.
     */
    public String getVer() {
        Object ref = this.ver_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        if (((ByteString) ref).isValidUtf8()) {
            this.ver_ = s;
        }
        return s;
    }

    public ByteString getVerBytes() {
        Object ref = this.ver_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.ver_ = b;
        return b;
    }

    public boolean hasFid() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasMd5() {
        return (this.bitField0_ & 32) == 32;
    }

    public boolean hasName() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasPurl() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean hasSize() {
        return (this.bitField0_ & 64) == 64;
    }

    public boolean hasUrl() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasVer() {
        return (this.bitField0_ & 2) == 2;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Font_fieldAccessorTable.ensureFieldAccessorsInitialized(com.nordetix.instamark.buffer.InkPicbuffer$Font.class, com.nordetix.instamark.buffer.InkPicbuffer$Font$Builder.class);
    }

    /**
     * Name and purl are optional; fid, ver, url, md5 and size must all be present. The answer is
     * cached in memoizedIsInitialized after the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else {
            if (!hasFid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasVer()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasUrl()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasMd5()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasSize()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
    }

    public InkPicbuffer$Font$Builder newBuilderForType() {
        return newBuilder();
    }

    protected InkPicbuffer$Font$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new InkPicbuffer$Font$Builder(parent);
    }

    /**
     * Returns a Builder seeded with this message's fields; the message itself is left unchanged.
     */
    public InkPicbuffer$Font$Builder toBuilder() {
        return newBuilder(this);
    }

    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes the present fields in ascending field-number order, then the unknown fields, which
     * matches the sum built by getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written; the returned value is not used here.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.fid_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getVerBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, getNameBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, getUrlBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, getPurlBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(6, getMd5Bytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeBytes(7, getSizeBytes());
        }
        // Unknown fields come last, so fields read from the wire that this message does not know
        // are passed on unchanged.
        getUnknownFields().writeTo(output);
    }
}
