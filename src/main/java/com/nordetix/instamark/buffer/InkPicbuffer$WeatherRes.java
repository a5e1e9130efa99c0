/*
 * Holds one protobuf message of an int32 status and ten string fields. It is read from the wire by
 * the private stream constructor, which PARSER and every parseFrom overload reach, and written
 * back by writeTo. A presence mask, bitField0_, records which fields were seen, one bit per field
 * in field-number order. That mask drives the has-methods, isInitialized, getSerializedSize and
 * writeTo alike. String fields sit in Object slots as either String or ByteString and switch form
 * lazily when read the other way. stat and temp must both be present for isInitialized to pass.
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

/**
 * Instances come from three paths: a builder through the package constructor, the wire through the
 * private stream constructor behind PARSER, or the static default instance; all share the same
 * field slots and presence mask.
 */
public final class InkPicbuffer$WeatherRes extends GeneratedMessage
    implements InkPicbuffer$WeatherResOrBuilder {
  // Use WeatherRes.newBuilder() to construct.
  InkPicbuffer$WeatherRes(GeneratedMessage.Builder<?> builder) {
    super(builder);
    // Takes over the unknown fields the builder gathered, so fields the schema doesn't declare
    // survive a build and are written back by writeTo.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance; it leaves bitField0_ at zero, so every has-method reports
   * false, and it depends on the static block to run initFields afterwards.
   */
  private InkPicbuffer$WeatherRes(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  /**
   * Assigned once in the static block at the end of the class; getDefaultInstance and
   * getDefaultInstanceForType both hand out this same object.
   */
  private static final InkPicbuffer$WeatherRes defaultInstance;
  public static InkPicbuffer$WeatherRes getDefaultInstance() {
    return defaultInstance;
  }

  public InkPicbuffer$WeatherRes getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until readTag returns 0 at the end of input or parseUnknownField returns false; a
   * field that appears twice keeps the last value read, and its presence bit is set either way.
   */
  private InkPicbuffer$WeatherRes(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Sets every field to its default first, so a field absent from the input reads as 0 or an
    // empty string rather than null.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as number << 3 | type: 8 is field 1 as a
        // varint (1 << 3 | 0), and 18 is field 2 as length-delimited bytes (2 << 3 | 2).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any tag not listed below goes to the unknown-field set, including a known field number
          // sent with another wire type, such as 10 for field 1; placing default first doesn't
          // change which case matches.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            stat_ = input.readInt32();
            break;
          }
          // String fields are stored as the raw ByteString; decoding is put off until a String
          // getter runs, so invalid UTF-8 doesn't fail the parse.
          case 18: {
            bitField0_ |= 0x00000002;
            mess_ = input.readBytes();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            temp_ = input.readBytes();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            max_ = input.readBytes();
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            min_ = input.readBytes();
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            icon_ = input.readBytes();
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            winds_ = input.readBytes();
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            humi_ = input.readBytes();
            break;
          }
          case 74: {
            bitField0_ |= 0x00000100;
            press_ = input.readBytes();
            break;
          }
          case 82: {
            bitField0_ |= 0x00000200;
            rise_ = input.readBytes();
            break;
          }
          // Tag 90 is field 11 as length-delimited (11 << 3 | 2 = 90); its bit 0x400 is the
          // eleventh bit, matching the order every has-method tests.
          case 90: {
            bitField0_ |= 0x00000400;
            set_ = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so a caller can inspect what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are rewrapped as InvalidProtocolBufferException, the one checked
      // exception this constructor declares, still carrying the partial message.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message attached to an exception
      // has its unknown fields built and unknownFields set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherRes_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection table to this class and its builder on first use; later calls return
    // the table already set up.
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherRes_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            InkPicbuffer$WeatherRes.class, InkPicbuffer$WeatherRes$Builder.class);
  }

  /**
   * parsePartialFrom skips the required-field check; the parseFrom and parseDelimitedFrom methods
   * inherited from AbstractParser run that check afterwards and throw if stat or temp is missing.
   */
  public static Parser<InkPicbuffer$WeatherRes> PARSER =
      new AbstractParser<InkPicbuffer$WeatherRes>() {
    public InkPicbuffer$WeatherRes parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new InkPicbuffer$WeatherRes(input, extensionRegistry);
    }
  };

  @Override
  public Parser<InkPicbuffer$WeatherRes> getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 is stat and 0x2 is mess, doubling per field up to 0x400 for set; presence is a bit
   * test, not a comparison with the default, so an explicitly sent 0 or empty string still counts
   * as present.
   */
  int bitField0_;
  // required int32 stat = 1;
  public static final int STAT_FIELD_NUMBER = 1;
  int stat_;
  public boolean hasStat() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getStat() {
    // Returns 0 when stat is absent; only hasStat tells that apart from a real zero.
    return stat_;
  }

  // optional string mess = 2;
  public static final int MESS_FIELD_NUMBER = 2;
  Object mess_;
  public boolean hasMess() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Caches the decoded String in mess_ only when the bytes are valid UTF-8; otherwise each call
   * decodes again with replacement characters, while the original bytes stay in place for
   * getMessBytes and writeTo.
   */
  public String getMess() {
    Object ref = mess_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        mess_ = s;
      }
      return s;
    }
  }
  /**
   * The reverse switch: a String is encoded once and the ByteString replaces it in mess_, so later
   * size and write calls reuse the same bytes.
   */
  public ByteString
      getMessBytes() {
    Object ref = mess_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      mess_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string temp = 3;
  public static final int TEMP_FIELD_NUMBER = 3;
  Object temp_;
  public boolean hasTemp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Same lazy decoding as getMess; since temp is required, any message passing isInitialized has
   * it present, though possibly empty.
   */
  public String getTemp() {
    Object ref = temp_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        temp_ = s;
      }
      return s;
    }
  }
  public ByteString
      getTempBytes() {
    Object ref = temp_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      temp_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string max = 4;
  public static final int MAX_FIELD_NUMBER = 4;
  Object max_;
  public boolean hasMax() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public String getMax() {
    Object ref = max_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        max_ = s;
      }
      return s;
    }
  }
  public ByteString
      getMaxBytes() {
    Object ref = max_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      max_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string min = 5;
  public static final int MIN_FIELD_NUMBER = 5;
  Object min_;
  public boolean hasMin() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getMin() {
    Object ref = min_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        min_ = s;
      }
      return s;
    }
  }
  public ByteString
      getMinBytes() {
    Object ref = min_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      min_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string icon = 6;
  public static final int ICON_FIELD_NUMBER = 6;
  Object icon_;
  public boolean hasIcon() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public String getIcon() {
    Object ref = icon_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        icon_ = s;
      }
      return s;
    }
  }
  public ByteString
      getIconBytes() {
    Object ref = icon_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      icon_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string winds = 7;
  public static final int WINDS_FIELD_NUMBER = 7;
  Object winds_;
  public boolean hasWinds() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public String getWinds() {
    Object ref = winds_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        winds_ = s;
      }
      return s;
    }
  }
  public ByteString
      getWindsBytes() {
    Object ref = winds_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      winds_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string humi = 8;
  public static final int HUMI_FIELD_NUMBER = 8;
  Object humi_;
  public boolean hasHumi() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public String getHumi() {
    Object ref = humi_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        humi_ = s;
      }
      return s;
    }
  }
  public ByteString
      getHumiBytes() {
    Object ref = humi_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      humi_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string press = 9;
  public static final int PRESS_FIELD_NUMBER = 9;
  Object press_;
  public boolean hasPress() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public String getPress() {
    Object ref = press_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        press_ = s;
      }
      return s;
    }
  }
  public ByteString
      getPressBytes() {
    Object ref = press_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      press_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string rise = 10;
  public static final int RISE_FIELD_NUMBER = 10;
  Object rise_;
  public boolean hasRise() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  public String getRise() {
    Object ref = rise_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        rise_ = s;
      }
      return s;
    }
  }
  public ByteString
      getRiseBytes() {
    Object ref = rise_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      rise_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // optional string set = 11;
  public static final int SET_FIELD_NUMBER = 11;
  Object set_;
  public boolean hasSet() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  public String getSet() {
    Object ref = set_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        set_ = s;
      }
      return s;
    }
  }
  public ByteString
      getSetBytes() {
    Object ref = set_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      set_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Resets values only, not bitField0_, so presence still depends on the mask starting at zero.
   */
  private void initFields() {
    stat_ = 0;
    mess_ = "";
    temp_ = "";
    max_ = "";
    min_ = "";
    icon_ = "";
    winds_ = "";
    humi_ = "";
    press_ = "";
    rise_ = "";
    set_ = "";
  }
  /**
   * Three states: -1 not yet checked, 0 missing a required field, 1 complete; the check runs once
   * per instance and later calls read this byte.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // For example, input holding only tag 8 sets bit 0x1 but not 0x4, so stat passes here and the
    // temp check below returns false.
    if (!hasStat()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasTemp()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Computes and caches the size first; the byte getters it calls also switch String fields to
    // ByteString, so the writes below reuse already encoded bytes.
    getSerializedSize();
    // Fields are written in ascending field-number order, each only when its presence bit is set;
    // an absent field adds no bytes.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, stat_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getMessBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getTempBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getMaxBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getMinBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, getIconBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, getWindsBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, getHumiBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.writeBytes(9, getPressBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.writeBytes(10, getRiseBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.writeBytes(11, getSetBytes());
    }
    // Unknown fields kept from parsing are appended last, so a parse-then-write round trip keeps
    // them.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 marks the size as not yet computed; a computed size is zero or more, so the marker can't be
   * mistaken for one.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // Tag byte plus varint: stat = 5 costs 1 + 1 = 2 bytes, while a negative stat is
      // sign-extended to a 10-byte varint and costs 11.
      size += CodedOutputStream
        .computeInt32Size(1, stat_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      // Tag, length prefix and bytes: a value "abc" in field 2 costs 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream
        .computeBytesSize(2, getMessBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getTempBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getMaxBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(5, getMinBytes());
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeBytesSize(6, getIconBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeBytesSize(7, getWindsBytes());
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += CodedOutputStream
        .computeBytesSize(8, getHumiBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += CodedOutputStream
        .computeBytesSize(9, getPressBytes());
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += CodedOutputStream
        .computeBytesSize(10, getRiseBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += CodedOutputStream
        .computeBytesSize(11, getSetBytes());
    }
    // With no fields set and no unknown fields the total is 0, which is what the default instance
    // reports.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  /**
   * Java serialization is passed to the superclass, which replaces this object with its own
   * serialized form.
   */
  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  
  /**
   * Every parseFrom overload delegates to PARSER, which rejects input lacking stat or temp; the
   * overloads taking a registry pass it through to the stream constructor.
   */
  public static InkPicbuffer$WeatherRes parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InkPicbuffer$WeatherRes parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InkPicbuffer$WeatherRes parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InkPicbuffer$WeatherRes parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InkPicbuffer$WeatherRes parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static InkPicbuffer$WeatherRes parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can share one
   * stream; returns null if the stream is already at its end.
   */
  public static InkPicbuffer$WeatherRes parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static InkPicbuffer$WeatherRes parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static InkPicbuffer$WeatherRes parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static InkPicbuffer$WeatherRes parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static InkPicbuffer$WeatherRes$Builder newBuilder() { return InkPicbuffer$WeatherRes$Builder.create(); }
  public InkPicbuffer$WeatherRes$Builder newBuilderForType() { return newBuilder(); }
  public static InkPicbuffer$WeatherRes$Builder newBuilder(InkPicbuffer$WeatherRes prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * Returns a builder seeded with this message's values, the way to derive a changed copy, since
   * this class has no setters.
   */
  public InkPicbuffer$WeatherRes$Builder toBuilder() { return newBuilder(this); }

  /**
   * The library calls this when a builder has to be tied to a parent builder; the parent is passed
   * straight through.
   */
  @Override
  protected InkPicbuffer$WeatherRes$Builder newBuilderForType(
      BuilderParent parent) {
    InkPicbuffer$WeatherRes$Builder builder = new InkPicbuffer$WeatherRes$Builder(parent);
    return builder;
  }
  
  static {
    // The noInit constructor leaves every field null and unset; initFields must run next, or the
    // String getters on the default instance would fail on a null field.
    defaultInstance = new InkPicbuffer$WeatherRes(true);
    defaultInstance.initFields();
  }
  // @@protoc_insertion_point(class_scope:com.nordetix.instamark.buffer.WeatherRes)
}
