/*
 * Holds a four-field sticker request as a protocol buffers message: two optional int32 fields, tid
 * and ver, plus a required string lang and a required int32 state. Messages come either from the
 * private stream constructor, which the static PARSER drives for every parseFrom overload, or from
 * a builder. The presence of each field lives in one bit of bitField0_. Both writeTo and
 * getSerializedSize emit a field only when its bit is set, so an unset field is absent on the wire
 * rather than written as zero. isInitialized and the serialized size are each computed once and
 * then memoized.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.Descriptors;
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

public final class InkPicbuffer$StickerReq extends GeneratedMessage implements InkPicbuffer$StickerReqOrBuilder {
    /**
     * Takes only the unknown fields from the builder; the value fields and bitField0_ are
     * package-private, so code in this package can assign them directly.
     */
    private InkPicbuffer$StickerReq(GeneratedMessage.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer for the default instance; it bypasses the builder,
     * leaves bitField0_ at zero so every has method returns false, and gets an empty unknown-field
     * set.
     */
    private InkPicbuffer$StickerReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with default values and no field present; because lang and state are
     * required, it reports isInitialized as false.
     */
    private static final InkPicbuffer$StickerReq defaultInstance;
    public static InkPicbuffer$StickerReq getDefaultInstance() {
      return defaultInstance;
    }

    public InkPicbuffer$StickerReq getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream. initFields runs first, so any field that never appears
     * keeps 0 or the empty string and its presence bit stays clear.
     */
    private InkPicbuffer$StickerReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Each tag packs the field number and wire type as number times 8 plus type, so 8, 16
          // and 32 are fields 1, 2 and 4 as varints and 26 is field 3 as a length-delimited value
          // (3 × 8 + 2); a field that appears twice overwrites its earlier value, so the last one
          // wins.
          int tag = input.readTag();
          switch (tag) {
            // A zero tag means the input is used up, which ends the loop normally.
            case 0:
              done = true;
              break;
            default: {
              // Any other tag is kept in unknownFields so writeTo can emit it again; a false
              // return, which marks an end-group tag, stops parsing.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              tid_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              ver_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              // The raw bytes are stored without UTF-8 decoding, and getLang decodes them on first
              // use.
              lang_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              state_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so a caller can inspect what was
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so that callers see a single exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even an unfinished message carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerReq_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is bound lazily on the first call, linking the descriptor's fields to
      // this class and its builder for reflective access.
      return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_StickerReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InkPicbuffer$StickerReq.class, InkPicbuffer$StickerReq$Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates to this shared parser.
     */
    public static Parser<InkPicbuffer$StickerReq> PARSER =
        new InkPicbuffer$StickerReq$1();

    @Override
    public Parser<InkPicbuffer$StickerReq> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 for tid, 0x2 for ver, 0x4 for lang and 0x8 for state.
     */
    int bitField0_;
    public static final int TID_FIELD_NUMBER = 1;
    int tid_;
    public boolean hasTid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getTid() {
      return tid_;
    }

    public static final int VER_FIELD_NUMBER = 2;
    int ver_;
    public boolean hasVer() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getVer() {
      return ver_;
    }

    public static final int LANG_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; each getter converts and caches in its own direction,
     * so repeated calls of the same kind skip the conversion.
     */
    Object lang_;
    public boolean hasLang() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getLang() {
      Object ref = lang_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded string only when the bytes are valid UTF-8; otherwise every call
        // decodes again, and the original bytes stay in place for writing, so invalid input
        // round-trips unchanged.
        if (bs.isValidUtf8()) {
          lang_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLangBytes() {
      Object ref = lang_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        // Caching the encoded bytes lets getSerializedSize and writeTo share one encoding instead
        // of converting twice.
        lang_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int STATE_FIELD_NUMBER = 4;
    int state_;
    public boolean hasState() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getState() {
      return state_;
    }

    /**
     * Sets values only and leaves the presence bits untouched.
     */
    private void initFields() {
      tid_ = 0;
      ver_ = 0;
      lang_ = "";
      state_ = 0;
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only lang and state are checked, so tid and ver may be missing; for example, a message
      // parsed from tag 8 with value 5 alone has tid 5 but reports false here.
      if (!hasLang()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasState()) {
        memoizedIsInitialized = 0;
        return false;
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
        output.writeInt32(1, tid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, ver_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getLangBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, state_);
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
      // For tid 5, ver unset, lang "en" and state 1: tid costs 2 bytes (tag and value), lang costs
      // 4 (tag, length and two bytes), and state costs 2, giving 8 plus any unknown fields; a
      // negative int32 takes 10 value bytes because it is sign-extended to 64 bits.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, tid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, ver_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getLangBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, state_);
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

    public static InkPicbuffer$StickerReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$StickerReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$StickerReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InkPicbuffer$StickerReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InkPicbuffer$StickerReq parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$StickerReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read one
     * after another from the same stream.
     */
    public static InkPicbuffer$StickerReq parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static InkPicbuffer$StickerReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static InkPicbuffer$StickerReq parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static InkPicbuffer$StickerReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static InkPicbuffer$StickerReq$Builder newBuilder() { return InkPicbuffer$StickerReq$Builder.create(); }
    public InkPicbuffer$StickerReq$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every present field of the prototype into a fresh builder; toBuilder uses this to
     * start an edit from an existing message.
     */
    public static InkPicbuffer$StickerReq$Builder newBuilder(InkPicbuffer$StickerReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public InkPicbuffer$StickerReq$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected InkPicbuffer$StickerReq$Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Creates a builder tied to a parent builder, used when this message is edited inside an
      // enclosing builder.
      InkPicbuffer$StickerReq$Builder builder = new InkPicbuffer$StickerReq$Builder(parent);
      return builder;
    }

    static {
      // Field defaults are set after construction because the boolean constructor does not call
      // initFields.
      defaultInstance = new InkPicbuffer$StickerReq(true);
      defaultInstance.initFields();
    }
  }
