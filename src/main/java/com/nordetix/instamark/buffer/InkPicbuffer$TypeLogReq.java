/*
 * Holds one message with four int32 fields (id, isd, tid, type as numbers 1 to 4) and four string
 * fields (lang, cou, mac, bak as numbers 5 to 8), using the protobuf runtime. PARSER feeds the
 * stream constructor, which reads tags and sets one bit in bitField0_ for each field it sees. The
 * has-methods, writeTo and getSerializedSize all test those same bits, so only fields that were
 * present are reported and written back. String fields keep raw bytes until a getter converts
 * them, and builders come from newBuilder or toBuilder.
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

public final class InkPicbuffer$TypeLogReq extends GeneratedMessage implements InkPicbuffer$TypeLogReqOrBuilder {
    public static final int BAK_FIELD_NUMBER = 8;
    public static final int COU_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ISD_FIELD_NUMBER = 2;
    public static final int LANG_FIELD_NUMBER = 5;
    public static final int MAC_FIELD_NUMBER = 7;
    public static final int TID_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    /**
     * Each of the four string fields holds either a String or a ByteString; the getter pairs
     * switch it between the two forms and store the converted value back.
     */
    Object bak_;
    /**
     * Presence bits: 1 id, 2 isd, 4 tid, 8 type, 16 lang, 32 cou, 64 mac, 128 bak; a field whose
     * bit is clear still returns its default from its getter.
     */
    int bitField0_;
    Object cou_;
    private final UnknownFieldSet unknownFields;
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates here, and each parse builds
     * a fresh message through the stream constructor.
     */
    public static Parser PARSER = new AbstractParser<InkPicbuffer$TypeLogReq>() {
        public InkPicbuffer$TypeLogReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new InkPicbuffer$TypeLogReq(input, extensionRegistry);
        }
    };
    /**
     * Built with the constructor that skips initFields, so its fields stay unset until the static
     * block below fills them in; that block must run after this line.
     */
    private static final InkPicbuffer$TypeLogReq defaultInstance = new InkPicbuffer$TypeLogReq(true);
    int id_;
    int isd_;
    Object lang_;
    Object mac_;
    int tid_;
    int type_;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize;

    static {
        defaultInstance.initFields();
    }

    InkPicbuffer$TypeLogReq(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private InkPicbuffer$TypeLogReq(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$TypeLogReq getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$TypeLogReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * initFields runs first so fields absent from the input keep their defaults. Each tag is the
     * field number shifted left by three bits, OR'd with the wire type, so 8 is field 1 as a
     * varint (1<<3|0) and 42 is field 5 length-delimited (5<<3|2).
     */
    InkPicbuffer$TypeLogReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            this.bitField0_ |= 1;
                            this.id_ = input.readInt32();
                            continue;
                        case 16:
                            this.bitField0_ |= 2;
                            this.isd_ = input.readInt32();
                            continue;
                        case 24:
                            this.bitField0_ |= 4;
                            this.tid_ = input.readInt32();
                            continue;
                        case 32:
                            this.bitField0_ |= 8;
                            this.type_ = input.readInt32();
                            continue;
                        // String fields are stored as raw ByteString here; UTF-8 decoding waits
                        // until a String getter is called.
                        case 42:
                            this.bitField0_ |= 16;
                            this.lang_ = input.readBytes();
                            continue;
                        case 50:
                            this.bitField0_ |= 32;
                            this.cou_ = input.readBytes();
                            continue;
                        case 58:
                            this.bitField0_ |= 64;
                            this.mac_ = input.readBytes();
                            continue;
                        case 66:
                            this.bitField0_ |= 128;
                            this.bak_ = input.readBytes();
                            continue;
                        // Unrecognised tags are kept in unknownFields so they are written back out
                        // unchanged. A false return from parseUnknownField, such as on an
                        // end-group tag, stops parsing.
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                continue;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogReq_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table used by the runtime's generic field access; it is lazily bound to this
        // class and its builder on first call.
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$TypeLogReq.class, InkPicbuffer$TypeLogReq$Builder.class);
    }

    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasId() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public int getId() {
        return this.id_;
    }

    @Override
    public boolean hasIsd() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public int getIsd() {
        return this.isd_;
    }

    @Override
    public boolean hasTid() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public int getTid() {
        return this.tid_;
    }

    @Override
    public boolean hasType() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public int getType() {
        return this.type_;
    }

    @Override
    public boolean hasLang() {
        return (this.bitField0_ & 16) == 16;
    }

    /**
     * If the field still holds bytes, they are decoded, and the String is cached only when the
     * bytes are valid UTF-8. Invalid input therefore stays as the original bytes, which are
     * decoded again on every call and written out unchanged.
     */
    @Override
    public String getLang() {
        Object ref = this.lang_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.lang_ = s;
        }
        return s;
    }

    @Override
    public ByteString getLangBytes() {
        Object ref = this.lang_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.lang_ = b;
        return b;
    }

    @Override
    public boolean hasCou() {
        return (this.bitField0_ & 32) == 32;
    }

    /**
     * Same lazy decode-and-cache as getLang.
     */
    @Override
    public String getCou() {
        Object ref = this.cou_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.cou_ = s;
        }
        return s;
    }

    @Override
    public ByteString getCouBytes() {
        Object ref = this.cou_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.cou_ = b;
        return b;
    }

    @Override
    public boolean hasMac() {
        return (this.bitField0_ & 64) == 64;
    }

    /**
     * Same lazy decode-and-cache as getLang.
     */
    @Override
    public String getMac() {
        Object ref = this.mac_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.mac_ = s;
        }
        return s;
    }

    @Override
    public ByteString getMacBytes() {
        Object ref = this.mac_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.mac_ = b;
        return b;
    }

    @Override
    public boolean hasBak() {
        return (this.bitField0_ & 128) == 128;
    }

    /**
     * Same lazy decode-and-cache as getLang.
     */
    @Override
    public String getBak() {
        Object ref = this.bak_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.bak_ = s;
        }
        return s;
    }

    @Override
    public ByteString getBakBytes() {
        Object ref = this.bak_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.bak_ = b;
        return b;
    }

    /**
     * Resets values only; presence bits in bitField0_ are left untouched.
     */
    private void initFields() {
        this.id_ = 0;
        this.isd_ = 0;
        this.tid_ = 0;
        this.type_ = 0;
        this.lang_ = "";
        this.cou_ = "";
        this.mac_ = "";
        this.bak_ = "";
    }

    /**
     * Requires id, tid, type, lang and cou to be present; isd, mac and bak are optional. The
     * result is cached in memoizedIsInitialized, so the presence checks run only once per
     * instance.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!hasId()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasTid()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasType()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasLang()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasCou()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize before any bytes are written. Fields are then written in
        // ascending field number, each only if its presence bit is set.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.id_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(2, this.isd_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.tid_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(4, this.type_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBytes(5, getLangBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(6, getCouBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeBytes(7, getMacBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeBytes(8, getBakBytes());
        }
        // Unknown fields kept from parsing are appended after the known ones.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The cached size is never reset. For example, with only id = 5 set, computeInt32Size(1,
        // 5) is one tag byte plus one varint byte, giving 2. A negative int32 is written as a
        // 10-byte varint.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            size2 = 0 + CodedOutputStream.computeInt32Size(1, this.id_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size2 += CodedOutputStream.computeInt32Size(2, this.isd_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size2 += CodedOutputStream.computeInt32Size(3, this.tid_);
        }
        if ((this.bitField0_ & 8) == 8) {
            size2 += CodedOutputStream.computeInt32Size(4, this.type_);
        }
        if ((this.bitField0_ & 16) == 16) {
            // Calling getLangBytes here can replace a cached String with its ByteString form as a
            // side effect.
            size2 += CodedOutputStream.computeBytesSize(5, getLangBytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            size2 += CodedOutputStream.computeBytesSize(6, getCouBytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            size2 += CodedOutputStream.computeBytesSize(7, getMacBytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            size2 += CodedOutputStream.computeBytesSize(8, getBakBytes());
        }
        // Includes unknown fields so the size matches exactly what writeTo emits.
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement form rather than this
        // object's fields.
        return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException on malformed input.
     */
    public static InkPicbuffer$TypeLogReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(data);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(data);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(input);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static InkPicbuffer$TypeLogReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$TypeLogReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(input);
    }

    public static InkPicbuffer$TypeLogReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (InkPicbuffer$TypeLogReq) PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns an empty builder; its build step goes through the builder constructor above.
     */
    public static InkPicbuffer$TypeLogReq$Builder newBuilder() {
        return InkPicbuffer$TypeLogReq$Builder.create();
    }

    public InkPicbuffer$TypeLogReq$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies every field that is present in the prototype into a new builder.
     */
    public static InkPicbuffer$TypeLogReq$Builder newBuilder(InkPicbuffer$TypeLogReq prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public InkPicbuffer$TypeLogReq$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected InkPicbuffer$TypeLogReq$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new InkPicbuffer$TypeLogReq$Builder(parent);
    }
}
