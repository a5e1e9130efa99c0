/*
 * Holds a sticker response as a protocol buffers message: a required int32 stat, an optional
 * string message, and a repeated list of nested InkPicbuffer$SType messages. The private stream
 * constructor fills the fields, driven by the static PARSER behind every parseFrom overload. It
 * collects list entries into a growable list and makes that list read-only once reading stops. The
 * presence of stat and message is tracked in bitField0_, while the list has no presence bit and is
 * emitted element by element in stored order. isInitialized, which also checks each nested
 * element, and the serialized size are each computed once and cached.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.Descriptors;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$StickerRes extends GeneratedMessage implements InkPicbuffer$StickerResOrBuilder {
    /**
     * Takes only the unknown fields from the builder; the value fields and bitField0_ are
     * package-private, so code in this package can assign them directly.
     */
    private InkPicbuffer$StickerRes(GeneratedMessage.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer; it leaves bitField0_ at zero and gets an empty
     * unknown-field set.
     */
    private InkPicbuffer$StickerRes(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Default instance with stat and message absent and an empty list; because stat is required,
     * it reports isInitialized as false.
     */
    private static final InkPicbuffer$StickerRes defaultInstance;
    public static InkPicbuffer$StickerRes getDefaultInstance() {
      return defaultInstance;
    }

    public InkPicbuffer$StickerRes getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private InkPicbuffer$StickerRes(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local flag, set once list_ has been replaced by a fresh ArrayList. It is needed because
      // initFields leaves list_ as Collections.emptyList(), which rejects add. It uses bit 0x4,
      // the third field's slot, and stays separate from bitField0_ because the list has no
      // presence bit.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Tag 8 is field 1 as a varint, while 18 and 26 are fields 2 and 3 as length-delimited
          // values (number times 8 plus wire type 2).
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unrecognized tags are kept so writeTo can emit them again; a false return, which
            // marks an end-group tag, stops parsing.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // If stat or message appears twice, the later value overwrites the earlier one.
              bitField0_ |= 0x00000001;
              stat_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              message_ = input.readBytes();
              break;
            }
            case 26: {
              // Entries are appended in wire order and duplicates are kept, so three tag-26
              // records yield a three-element list.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                list_ = new ArrayList<InkPicbuffer$SType>();
                mutable_bitField0_ |= 0x00000004;
              }
              // Each entry is parsed as a nested message by SType's own parser, and its length
              // prefix bounds the read.
              list_.add(input.readMessage(InkPicbuffer$SType.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so a caller can inspect what was
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list in the finally block, so even a partial message from a failed parse
        // exposes a read-only list; when no tag 26 appeared, list_ stays the empty list set by
        // initFields.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          list_ = Collections.unmodifiableList(list_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerRes_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerRes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InkPicbuffer$StickerRes.class, InkPicbuffer$StickerRes$Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates to this shared parser.
     */
    public static Parser<InkPicbuffer$StickerRes> PARSER =
        new InkPicbuffer$StickerRes$1();

    @Override
    public Parser<InkPicbuffer$StickerRes> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 for stat and 0x2 for message; the list has none.
     */
    int bitField0_;
    public static final int STAT_FIELD_NUMBER = 1;
    int stat_;
    public boolean hasStat() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getStat() {
      return stat_;
    }

    public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; each getter converts and caches in its own direction.
     */
    Object message_;
    public boolean hasMessage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getMessage() {
      Object ref = message_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded string only for valid UTF-8; otherwise the original bytes stay in
        // place and are written back unchanged.
        if (bs.isValidUtf8()) {
          message_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMessageBytes() {
      Object ref = message_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        // Caching the encoded bytes lets getSerializedSize and writeTo share one encoding.
        message_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LIST_FIELD_NUMBER = 3;
    /**
     * A raw List with no element type; elements are cast to InkPicbuffer$SType on access and to
     * MessageLite when written.
     */
    List list_;
    /**
     * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
     */
    @Override
    public List getListList() {
      // Returns the stored list itself, not a copy; after parsing it is unmodifiable, and by
      // default it is the immutable empty list.
      return list_;
    }
    /**
     * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
     */
    @Override
    public List
        getListOrBuilderList() {
      return list_;
    }
    /**
     * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
     */
    public int getListCount() {
      return list_.size();
    }
    /**
     * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
     */
    @Override
    public InkPicbuffer$SType getList(int index) {
      // An index outside 0 to getListCount() minus 1 throws IndexOutOfBoundsException from
      // List.get.
      return (InkPicbuffer$SType) list_.get(index);
    }
    /**
     * <code>repeated .com.nordetix.instamark.buffer.SType list = 3;</code>
     */
    public InkPicbuffer$STypeOrBuilder getListOrBuilder(
        int index) {
      return (InkPicbuffer$STypeOrBuilder) list_.get(index);
    }

    /**
     * Sets values only and leaves the presence bits untouched.
     */
    private void initFields() {
      stat_ = 0;
      message_ = "";
      list_ = Collections.emptyList();
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // stat must be present and every list element must itself be initialized, while message is
      // optional; one uninitialized element at any index makes the whole response report false,
      // and the loop stops at the first such element.
      if (!hasStat()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getListCount(); i++) {
        if (!getList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // computes and caches the serialized size before writing
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, stat_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMessageBytes());
      }
      // List entries are written after stat and message, in stored order, each with tag 3 and its
      // own length prefix.
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(3, (MessageLite) list_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not computed; nothing in this class resets the cache.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For stat 0 present, message absent and one SType whose own size is 6: stat costs 2 bytes,
      // and the entry costs 1 tag byte plus 1 length byte plus 6, giving 10 plus any unknown
      // fields; a present stat of 0 is still counted because presence, not value, decides.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, stat_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getMessageBytes());
      }
      for (int i = 0; i < list_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, (MessageLite) list_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to the superclass replacement object.
      return super.writeReplace();
    }

    public static InkPicbuffer$StickerRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$StickerRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$StickerRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$StickerRes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$StickerRes parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$StickerRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from the same stream.
     */
    public static InkPicbuffer$StickerRes parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static InkPicbuffer$StickerRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InkPicbuffer$StickerRes parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$StickerRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$StickerRes$Builder newBuilder() { return InkPicbuffer$StickerRes$Builder.create(); }
    public InkPicbuffer$StickerRes$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every present field and all list entries of the prototype into a fresh builder;
     * toBuilder starts from this.
     */
    public static InkPicbuffer$StickerRes$Builder newBuilder(InkPicbuffer$StickerRes prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public InkPicbuffer$StickerRes$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected InkPicbuffer$StickerRes$Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Creates a builder tied to a parent builder, used when this message is edited inside an
      // enclosing builder.
      InkPicbuffer$StickerRes$Builder builder = new InkPicbuffer$StickerRes$Builder(parent);
      return builder;
    }

    static {
      // Field defaults, including the empty list, are set after construction because the boolean
      // constructor does not call initFields.
      defaultInstance = new InkPicbuffer$StickerRes(true);
      defaultInstance.initFields();
    }
  }
