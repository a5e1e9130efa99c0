/*
 * Represents a protocol buffer message with an int32 field 1 (tid), whose presence is tracked
 * separately, and a repeated message field 2 (wlist) of InkPicbuffer$Mark entries. Decoding goes
 * through PARSER into the stream constructor, which fills the fields and then freezes them.
 * Construction otherwise goes through InkPicbuffer$Type$Builder. Serialization caches its computed
 * size and initialization check in the memoized fields, so an instance is treated as unchanging
 * once built. A message counts as initialized only when tid is present and every Mark in wlist is
 * itself initialized.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$Type extends GeneratedMessage implements InkPicbuffer$TypeOrBuilder {
    /**
     * Shared empty message returned by both default-instance getters; the static block builds it
     * with the no-init constructor and then calls initFields.
     */
    private static final InkPicbuffer$Type defaultInstance;
    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates to this parser, so
     * replacing it changes how all of them decode.
     */
    public static Parser<InkPicbuffer$Type> PARSER;
    public static final int TID_FIELD_NUMBER = 1;
    public static final int WLIST_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 0 means the check failed and
     * 1 means it passed.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize first computes the byte count and stores it here.
     */
    private int memoizedSerializedSize;
    /**
     * Bit 1 records that tid was explicitly set or read, which lets an explicit 0 be told apart
     * from an absent field.
     */
    int bitField0_;
    int tid_;
    /**
     * Starts as the shared immutable empty list from initFields and is wrapped unmodifiable after
     * parsing, so adding to it directly fails.
     */
    List wlist_;
    private final UnknownFieldSet unknownFields;

    static {
        // AbstractParser's parseFrom methods call parsePartialFrom and then reject messages that
        // are not initialized, so a missing tid surfaces there as InvalidProtocolBufferException.
        PARSER = new AbstractParser<InkPicbuffer$Type>() {
            public InkPicbuffer$Type parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new InkPicbuffer$Type(input, extensionRegistry);
            }
        };
        defaultInstance = new InkPicbuffer$Type(true);
        defaultInstance.initFields();
    }

    InkPicbuffer$Type(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves tid_ and wlist_ at their Java defaults (0 and null), which is why the static block
     * must call initFields on the result.
     */
    private InkPicbuffer$Type(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$Type getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$Type getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    InkPicbuffer$Type(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag packs the field number and wire type as (number << 3) | type, so 8 is
                    // field 1 as a varint and 18 is field 2 as a length-delimited message.
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.tid_ = input.readInt32();
                            break;
                        case 18:
                            // Local bit 2 makes the first wlist entry replace the shared immutable
                            // empty list with a fresh ArrayList; later entries append to that
                            // list, so three field-2 records yield three Marks in wire order.
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.wlist_ = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            this.wlist_.add(input.readMessage(InkPicbuffer$Mark.PARSER, extensionRegistry));
                            break;
                        default:
                            // Unrecognized fields are kept in unknownFields so they survive
                            // re-serialization; a false return (an end-group tag) stops the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers can inspect what was decoded
                    // before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th2) {
                // Runs on any failure so the unfinished message attached to the exception still
                // has a frozen list and built unknown fields.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.wlist_ = Collections.unmodifiableList(this.wlist_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th2;
            }
        }
        // Freezes wlist_ only if at least one entry was read; otherwise it stays the shared empty
        // list.
        if ((mutable_bitField0_ & 2) == 2) {
            this.wlist_ = Collections.unmodifiableList(this.wlist_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Type_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Type_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$Type.class, InkPicbuffer$Type$Builder.class);
    }

    public Parser<InkPicbuffer$Type> getParserForType() {
        return PARSER;
    }

    public boolean hasTid() {
        // Checks the presence bit instead of tid_, because tid_ is 0 both when absent and when
        // explicitly set to 0.
        return (this.bitField0_ & 1) == 1;
    }

    public int getTid() {
        return this.tid_;
    }

    public List<InkPicbuffer$Mark> getWlistList() {
        return this.wlist_;
    }

    public List<? extends InkPicbuffer$MarkOrBuilder> getWlistOrBuilderList() {
        return this.wlist_;
    }

    public int getWlistCount() {
        return this.wlist_.size();
    }

    public InkPicbuffer$Mark getWlist(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getWlistCount() - 1.
        return (InkPicbuffer$Mark) this.wlist_.get(index);
    }

    public InkPicbuffer$MarkOrBuilder getWlistOrBuilder(int index) {
        return (InkPicbuffer$MarkOrBuilder) this.wlist_.get(index);
    }

    private void initFields() {
        this.tid_ = 0;
        this.wlist_ = Collections.emptyList();
    }

    public final boolean isInitialized() {
        // Runs the full check once; afterwards it returns the cached verdict, which relies on the
        // message not changing after construction.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) -1) {
            if (!hasTid()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            for (int i = 0; i < getWlistCount(); i++) {
                if (!getWlist(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else if (isInitialized == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Forces the size computation first, so the size is cached before the length prefixes that
        // writeMessage emits for each Mark are written.
        getSerializedSize();
        // An absent tid is skipped rather than written as 0, keeping the presence bit intact
        // across a round trip.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.tid_);
        }
        for (int i = 0; i < this.wlist_.size(); i++) {
            output.writeMessage(2, (MessageLite) this.wlist_.get(i));
        }
        // Appends the preserved unknown fields after the known ones, so data from fields this type
        // does not know is written back out.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // For example, tid 5 takes 2 bytes (one tag byte plus one varint byte), while a negative
        // tid takes 11 because int32 values are sign-extended to a 10-byte varint.
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.tid_);
        }
        for (int i = 0; i < this.wlist_.size(); i++) {
            // Each Mark costs a tag byte, a varint length and its body; a Mark of 3 bytes adds 5,
            // so tid 5 plus that Mark totals 7 before the unknown fields.
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.wlist_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace() throws ObjectStreamException {
        // Delegates to GeneratedMessage, so Java serialization of this object goes through its
        // protobuf byte encoding.
        return super.writeReplace();
    }

    public static InkPicbuffer$Type parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$Type parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$Type parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$Type parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$Type parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$Type parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which allows several messages
     * to be read in turn from one stream.
     */
    public static InkPicbuffer$Type parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$Type parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$Type parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$Type parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$Type$Builder newBuilder() {
        return InkPicbuffer$Type$Builder.create();
    }

    public InkPicbuffer$Type$Builder newBuilderForType() {
        return newBuilder();
    }

    public static InkPicbuffer$Type$Builder newBuilder(InkPicbuffer$Type prototype) {
        // The new builder starts from a copy of the prototype's fields through mergeFrom, so edits
        // to it leave the prototype unchanged.
        return newBuilder().mergeFrom(prototype);
    }

    public InkPicbuffer$Type$Builder toBuilder() {
        return newBuilder(this);
    }

    protected InkPicbuffer$Type$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Ties the builder to a parent builder, so changes to this nested message can be reported
        // to the enclosing builder.
        return new InkPicbuffer$Type$Builder(parent);
    }
}
