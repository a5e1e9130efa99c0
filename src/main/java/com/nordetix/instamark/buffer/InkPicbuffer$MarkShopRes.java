/*
 * Holds one immutable protobuf response message with an int32 stat, a string mess and a repeated
 * list of InkPicbuffer$Type messages. The stream constructor reads fields by tag, collects list
 * elements into a private ArrayList and seals it as unmodifiable when parsing ends. PARSER and
 * every static parse overload route through that constructor. isInitialized requires stat and
 * checks every list element. getSerializedSize sums the tagged sizes of the set fields, each
 * element and the unknown fields, then caches the total that writeTo computes first.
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

public final class InkPicbuffer$MarkShopRes extends GeneratedMessage implements InkPicbuffer$MarkShopResOrBuilder {
    public static final int LIST_FIELD_NUMBER = 3;
    public static final int MESS_FIELD_NUMBER = 2;
    public static Parser<InkPicbuffer$MarkShopRes> PARSER;
    public static final int STAT_FIELD_NUMBER = 1;
    private static final InkPicbuffer$MarkShopRes defaultInstance;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits are 1 for stat and 2 for mess; list_ has no bit and is written whenever it has
     * elements.
     */
    int bitField0_;
    /**
     * Starts as the shared empty list and is unmodifiable after parsing, so callers cannot change
     * a built message through getListList.
     */
    List<InkPicbuffer$Type> list_;
    /**
     * Holds a String or a UTF-8 ByteString; getMess and getMessBytes switch it in place.
     */
    Object mess_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    int stat_;

    static {
        // parsePartialFrom skips the required-field check; AbstractParser's parseFrom methods
        // apply isInitialized afterwards.
        PARSER = new AbstractParser<InkPicbuffer$MarkShopRes>() {
            public InkPicbuffer$MarkShopRes parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new InkPicbuffer$MarkShopRes(input, extensionRegistry);
            }
        };
        // Its fields read 0, empty string and an empty list, with no presence bits set.
        defaultInstance = new InkPicbuffer$MarkShopRes(true);
        defaultInstance.initFields();
    }

    InkPicbuffer$MarkShopRes(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Defaults first, so absent fields read 0, empty string or an empty list.
        initFields();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Records locally whether list_ has been replaced by a fresh ArrayList during this parse;
        // only bit 4 is used.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 as a varint (1*8+0); tag 18 is field 2 and tag 26 is field
                    // 3, both length-delimited (type 2).
                    case 8:
                        this.bitField0_ |= 1;
                        this.stat_ = input.readInt32();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.mess_ = input.readBytes();
                        break;
                    case 26:
                        // The initial list_ is the immutable empty list, so the first element
                        // swaps in a mutable ArrayList before any add.
                        if ((mutable_bitField0_ & 4) != 4) {
                            this.list_ = new ArrayList();
                            mutable_bitField0_ |= 4;
                        }
                        // Each tag 26 appends one length-prefixed Type message in stream order;
                        // three such tags yield three elements.
                        this.list_.add(input.readMessage(InkPicbuffer$Type.PARSER, extensionRegistry));
                        break;
                    default:
                        // Unrecognized fields go into unknownFields for re-emission; a false
                        // result, as for an end-group tag, stops the loop.
                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets callers read the fields and elements parsed
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wrapped even when parsing fails, so a partial message handed back through the
            // exception still exposes a read-only list.
            if ((mutable_bitField0_ & 4) == 4) {
                this.list_ = Collections.unmodifiableList(this.list_);
            }
            // Built in the finally block, so even an unfinished message has a non-null
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$MarkShopRes.class, InkPicbuffer$MarkShopRes$Builder.class);
    }

    InkPicbuffer$MarkShopRes(GeneratedMessage.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Unknown fields carried by the builder survive into the built message.
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only from the static block; the boolean is ignored.
     */
    private InkPicbuffer$MarkShopRes(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static InkPicbuffer$MarkShopRes getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$MarkShopRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkShopRes_descriptor;
    }

    public Parser<InkPicbuffer$MarkShopRes> getParserForType() {
        return PARSER;
    }

    public boolean hasStat() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getStat() {
        return this.stat_;
    }

    public boolean hasMess() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Decodes stored bytes as UTF-8 and caches the String only for valid UTF-8; invalid bytes stay
     * stored and are decoded again on each call.
     */
    public String getMess() {
        Object ref = this.mess_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (!bs.isValidUtf8()) {
            return s;
        }
        this.mess_ = s;
        return s;
    }

    /**
     * Encodes a stored String as UTF-8 once and keeps the ByteString for later size and write
     * passes.
     */
    public ByteString getMessBytes() {
        Object ref = this.mess_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.mess_ = b;
        return b;
    }

    public List<InkPicbuffer$Type> getListList() {
        return this.list_;
    }

    /**
     * Returns the same list as getListList, typed for read-only access.
     */
    public List<? extends InkPicbuffer$TypeOrBuilder> getListOrBuilderList() {
        return this.list_;
    }

    /**
     * Returns 0 unless parsing or a builder supplied elements, since initFields sets an empty
     * list.
     */
    public int getListCount() {
        return this.list_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getListCount()-1.
     */
    public InkPicbuffer$Type getList(int index) {
        return this.list_.get(index);
    }

    public InkPicbuffer$TypeOrBuilder getListOrBuilder(int index) {
        return (InkPicbuffer$TypeOrBuilder) this.list_.get(index);
    }

    private void initFields() {
        this.stat_ = 0;
        this.mess_ = "";
        this.list_ = Collections.emptyList();
    }

    /**
     * Requires stat, while mess is optional. One false list element makes the whole message
     * uninitialized, and the memoized 0 or 1 is returned later without checking the elements
     * again.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) -1) {
            if (!hasStat()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            for (int i = 0; i < getListCount(); i++) {
                if (!getList(i).isInitialized()) {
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
        // The size pass also caches each list element's size, which writeMessage then reads for
        // that element's length prefix.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.stat_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getMessBytes());
        }
        // Elements are written in list order, each as its own field-3 entry.
        for (int i = 0; i < this.list_.size(); i++) {
            output.writeMessage(3, (MessageLite) this.list_.get(i));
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
            size = 0 + CodedOutputStream.computeInt32Size(1, this.stat_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getMessBytes());
        }
        for (int i = 0; i < this.list_.size(); i++) {
            // computeMessageSize adds the tag byte, the element's length varint and its body: a
            // 5-byte element costs 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.list_.get(i));
        }
        // Unknown fields add their size, so the total matches what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Through AbstractParser this throws if stat is missing or any list element fails its own
     * isInitialized check.
     */
    public static InkPicbuffer$MarkShopRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes, so several messages can share one
     * stream; it returns null at end of stream.
     */
    public static InkPicbuffer$MarkShopRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static InkPicbuffer$MarkShopRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static InkPicbuffer$MarkShopRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$MarkShopRes$Builder newBuilder() {
        return InkPicbuffer$MarkShopRes$Builder.create();
    }

    public InkPicbuffer$MarkShopRes$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a builder preloaded with the prototype's set fields and list elements.
     */
    public static InkPicbuffer$MarkShopRes$Builder newBuilder(InkPicbuffer$MarkShopRes prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public InkPicbuffer$MarkShopRes$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Creates a builder attached to parent, for when this message is edited inside an enclosing
     * builder.
     */
    protected InkPicbuffer$MarkShopRes$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new InkPicbuffer$MarkShopRes$Builder(parent);
    }
}
