/*
 * Holds one immutable protobuf request message with four int32 fields and one string field. A
 * presence bit in bitField0_ tracks each field. Bytes enter through PARSER, whose parsePartialFrom
 * runs the stream constructor, and every static parseFrom overload delegates to PARSER; builders
 * produce instances through the Builder constructor. Reads of lang_ switch its stored form between
 * String and ByteString on demand. isInitialized and getSerializedSize cache their results in memo
 * fields that start at -1. writeTo emits only the fields whose presence bit is set, in
 * field-number order, followed by any unknown fields kept from parsing.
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

public final class InkPicbuffer$MarkShopReq extends GeneratedMessage implements InkPicbuffer$MarkShopReqOrBuilder {
    public static final int LANG_FIELD_NUMBER = 4;
    public static Parser<InkPicbuffer$MarkShopReq> PARSER;
    public static final int SID_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 5;
    public static final int TID_FIELD_NUMBER = 2;
    public static final int VER_FIELD_NUMBER = 3;
    private static final InkPicbuffer$MarkShopReq defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits are 1 for sid, 2 for tid, 4 for ver, 8 for lang and 16 for state; every has
     * method, writeTo and getSerializedSize test these bits rather than the field values.
     */
    int bitField0_;
    /**
     * Holds either a String or a UTF-8 ByteString; getLang and getLangBytes replace it in place,
     * so either type may be present at any moment.
     */
    Object lang_;
    int sid_;
    /**
     * -1 means not yet computed, 0 means a required field is missing, and 1 means all required
     * fields are present.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that the stored total is returned unchanged.
     */
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    int state_;
    int tid_;
    int ver_;

    static {
        // parsePartialFrom does no required-field check; AbstractParser's parseFrom methods call
        // isInitialized afterwards and throw when it fails.
        PARSER = new AbstractParser<InkPicbuffer$MarkShopReq>() {
            public InkPicbuffer$MarkShopReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new InkPicbuffer$MarkShopReq(input, extensionRegistry);
            }
        };
        // Built with the no-init constructor and then given defaults, so it reads 0 and empty
        // string with no presence bits set.
        defaultInstance = new InkPicbuffer$MarkShopReq(true);
        defaultInstance.initFields();
    }

    InkPicbuffer$MarkShopReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first so fields absent from the input read as 0 or empty string.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left 3 bits, ORed with the wire type: field 1
                // as a varint gives 8, and field 4 as length-delimited type 2 gives 4*8+2 = 34.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends parsing.
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        this.bitField0_ |= 1;
                        this.sid_ = input.readInt32();
                        break;
                    case 16:
                        this.bitField0_ |= 2;
                        this.tid_ = input.readInt32();
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.ver_ = input.readInt32();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        // The raw bytes are stored as they are; decoding to String waits until
                        // getLang is called.
                        this.lang_ = input.readBytes();
                        break;
                    case 40:
                        this.bitField0_ |= 16;
                        this.state_ = input.readInt32();
                        break;
                    default:
                        // Unrecognized fields are saved into unknownFields so writeTo can re-emit
                        // them; a false result, as for an end-group tag, stops the loop.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers recover the fields read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so the unfinished message still has a non-null unknown-field
            // set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$MarkShopReq.class, InkPicbuffer$MarkShopReq$Builder.class);
    }

    InkPicbuffer$MarkShopReq(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Unknown fields carried by the builder survive into the built message.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block; the boolean is ignored, and initFields is called
     * separately there.
     */
    private InkPicbuffer$MarkShopReq(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$MarkShopReq getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$MarkShopReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopReq_descriptor;
    }

    public Parser<InkPicbuffer$MarkShopReq> getParserForType() {
        return PARSER;
    }

    public boolean hasSid() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getSid() {
        return this.sid_;
    }

    public boolean hasTid() {
        return (this.bitField0_ & 2) == 2;
    }

    public int getTid() {
        return this.tid_;
    }

    public boolean hasVer() {
        return (this.bitField0_ & 4) == 4;
    }

    public int getVer() {
        return this.ver_;
    }

    public boolean hasLang() {
        return (this.bitField0_ & 8) == 8;
    }

    /**
     * Decodes stored bytes as UTF-8 but caches the String only when the bytes are valid UTF-8. For
     * invalid input the decoded text is rebuilt on each call, and the original bytes stay stored,
     * so getLangBytes and writeTo still emit them unchanged.
     */
    public String getLang() {
        Object ref = this.lang_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.lang_ = s;
        return s;
    }

    /**
     * Encodes a stored String as UTF-8 once and keeps the ByteString, so later size and write
     * passes reuse it.
     */
    public ByteString getLangBytes() {
        Object ref = this.lang_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.lang_ = b;
        return b;
    }

    public boolean hasState() {
        return (this.bitField0_ & 16) == 16;
    }

    public int getState() {
        return this.state_;
    }

    private void initFields() {
        this.sid_ = 0;
        this.tid_ = 0;
        this.ver_ = 0;
        this.lang_ = "";
        this.state_ = 0;
    }

    /**
     * sid, lang and state must all be present, while tid and ver are optional. The answer is
     * memoized: a message with sid and lang but no state stores 0 and returns false on every later
     * call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) -1) {
            if (!hasSid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasLang()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasState()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        } else if (isInitialized == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoized size before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.sid_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.tid_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.ver_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, getLangBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeInt32(5, this.state_);
        }
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Each int32 field costs one tag byte plus its varint: sid 150 needs 1 + 2 = 3 bytes,
            // while a negative value takes a 10-byte varint.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.sid_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.tid_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.ver_);
        }
        if ((this.bitField0_ & 8) == 8) {
            // computeBytesSize counts the tag, the length prefix and the UTF-8 bytes; calling
            // getLangBytes here may convert lang_ to its ByteString form.
            size += CodedOutputStream.computeBytesSize(4, getLangBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, this.state_);
        }
        // Unknown fields from parsing add their own size, so the total matches what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the superclass's replacement object instead of this class's
     * fields.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parses a whole message; through AbstractParser it throws InvalidProtocolBufferException if
     * sid, lang or state is missing.
     */
    public static InkPicbuffer$MarkShopReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can share
     * one stream; it returns null if the stream is already at its end.
     */
    public static InkPicbuffer$MarkShopReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$MarkShopReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$MarkShopReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopReq$Builder newBuilder() {
        return InkPicbuffer$MarkShopReq$Builder.create();
    }

    public InkPicbuffer$MarkShopReq$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a builder preloaded with the prototype's set fields, ready for changes.
     */
    public static InkPicbuffer$MarkShopReq$Builder newBuilder(InkPicbuffer$MarkShopReq prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public InkPicbuffer$MarkShopReq$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to parent, for when this message is edited inside an enclosing
     * builder.
     */
    protected InkPicbuffer$MarkShopReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new InkPicbuffer$MarkShopReq$Builder(parent);
    }
}
