/*
 * Holds a request with three required fields (an int32 at field 1, an int32 at field 2 and a
 * string at field 3) and converts it to and from the protocol buffers wire format. The static
 * parse methods delegate to PARSER, while the stream constructor reads tags directly and marks
 * each field it finds in bitField0_. Serialized size and the isInitialized result are computed
 * once and cached, so an instance is treated as unchanging after construction. The string field is
 * stored as either a String or a ByteString, and its two getters convert between the forms on
 * demand.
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
import java.io.ObjectStreamException;

public final class InkPicbuffer$ResourceReq extends GeneratedMessage
  implements InkPicbuffer$ResourceReqOrBuilder
{
  public static final int ID_FIELD_NUMBER = 1;
  public static Parser PARSER = new InkPicbuffer$ResourceReq$1();
  public static final int VER_FIELD_NUMBER = 2;
  public static final int LANG_FIELD_NUMBER = 3;
  /**
   * Shared instance with every field at its default; the boolean constructor sets only the
   * unknown-field set, so the static block below fills in the field defaults afterwards.
   */
  private static final InkPicbuffer$ResourceReq defaultInstance = new InkPicbuffer$ResourceReq(true);
  private static final long serialVersionUID = 0L;
  /**
   * Presence bits: 0x1 for id_, 0x2 for ver_, 0x4 for lang_. The has-methods, size and writeTo all
   * test these, so a field that holds its default value but was never set is not written.
   */
  int bitField0_;
  int id_;
  /**
   * Holds either a String or a ByteString; parsing stores raw bytes, and getLang or getLangBytes
   * swap in the other form when asked.
   */
  Object lang_;
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Cache for getSerializedSize, which stays -1 until the first call.
   */
  private int memoizedSerializedSize = -1;
  private final UnknownFieldSet unknownFields;
  int ver_;

  static
  {
    defaultInstance.initFields();
  }

  // Reads tagged fields until the end of the stream; unrecognised tags are kept as unknown fields.
  private InkPicbuffer$ResourceReq(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // Defaults are set first, so fields absent from the input read as 0, 0 and the empty string.
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    int i = 0;
    try
    {
      while (i == 0)
      {
        // A tag packs the field number and wire type as number*8+type: 8 is field 1 as a varint,
        // 16 is field 2 as a varint, and 26 is field 3 length-delimited (3*8+2).
        int j = paramCodedInputStream.readTag();
        switch (j)
        {
        // readTag returns 0 at the end of input, which ends the loop.
        case 0:
          i = 1;
          break;
        // A repeated tag overwrites the earlier value, so for duplicates the last one wins.
        case 8:
          this.bitField0_ = (0x1 | this.bitField0_);
          this.id_ = paramCodedInputStream.readInt32();
          break;
        case 16:
          this.bitField0_ = (0x2 | this.bitField0_);
          this.ver_ = paramCodedInputStream.readInt32();
          break;
        case 26:
          this.bitField0_ = (0x4 | this.bitField0_);
          // Stored as raw bytes; UTF-8 validity is not checked here but later, in getLang.
          this.lang_ = paramCodedInputStream.readBytes();
          break;
        default:
          // A false result from parseUnknownField ends the loop in the same way as tag 0.
          if (parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j))
            break;
          i = 1;
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // The partly filled message is attached to the exception, so a caller can see what was read
      // before the failure.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      // Plain I/O failures are wrapped, so every failure leaves as InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and failure alike, so the final unknownFields field is assigned even when
      // an exception escapes.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  private InkPicbuffer$ResourceReq(GeneratedMessage.Builder paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  /**
   * Used for defaultInstance; field defaults are left for the static block's initFields call.
   */
  private InkPicbuffer$ResourceReq(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static InkPicbuffer$ResourceReq getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceReq_descriptor;
  }

  private void initFields()
  {
    this.id_ = 0;
    this.ver_ = 0;
    this.lang_ = "";
  }

  public static InkPicbuffer$ResourceReq$Builder newBuilder()
  {
    return InkPicbuffer$ResourceReq$Builder.create();
  }

  public static InkPicbuffer$ResourceReq$Builder newBuilder(InkPicbuffer$ResourceReq paramResourceReq)
  {
    // Copies an existing message into a fresh builder by merging it into an empty one.
    return newBuilder().mergeFrom(paramResourceReq);
  }

  public static InkPicbuffer$ResourceReq parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static InkPicbuffer$ResourceReq parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceReq parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramByteString);
  }

  public static InkPicbuffer$ResourceReq parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceReq parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramCodedInputStream);
  }

  public static InkPicbuffer$ResourceReq parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceReq parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramInputStream);
  }

  public static InkPicbuffer$ResourceReq parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceReq parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramArrayOfByte);
  }

  public static InkPicbuffer$ResourceReq parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceReq)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  public InkPicbuffer$ResourceReq getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public int getId()
  {
    return this.id_;
  }

  /**
   * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid. Invalid bytes
   * stay as the ByteString, so getLangBytes and writeTo still yield exactly the bytes received,
   * and each getLang call decodes again.
   */
  public String getLang()
  {
    Object localObject = this.lang_;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.lang_ = str;
    return str;
  }

  /**
   * Encodes a String form as UTF-8 and caches the result, so later size and write calls reuse the
   * bytes; for example, "ab" becomes two bytes.
   */
  public ByteString getLangBytes()
  {
    Object localObject = this.lang_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.lang_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public Parser getParserForType()
  {
    return PARSER;
  }

  /**
   * Sums the tag size plus the value size for each present field, adds the unknown fields, then
   * caches the total. Example: id_ = 150 alone costs 1 tag byte plus a 2-byte varint, 3 bytes; a
   * negative int32 costs 10 value bytes.
   */
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    i = 0;
    if ((0x1 & this.bitField0_) == 1)
      i = 0 + CodedOutputStream.computeInt32Size(1, this.id_);
    if ((0x2 & this.bitField0_) == 2)
      i += CodedOutputStream.computeInt32Size(2, this.ver_);
    // Uses the byte form, so the counted size matches what writeTo emits.
    if ((0x4 & this.bitField0_) == 4)
      i += CodedOutputStream.computeBytesSize(3, getLangBytes());
    int j = i + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = j;
    return j;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public int getVer()
  {
    return this.ver_;
  }

  public boolean hasId()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public boolean hasLang()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public boolean hasVer()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$ResourceReq.class, InkPicbuffer$ResourceReq$Builder.class);
  }

  /**
   * Requires all three fields to have been set, whatever their values: an id_ of 0 read from input
   * counts, but a default 0 that was never set does not.
   */
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    if (!hasId())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasVer())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasLang())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public InkPicbuffer$ResourceReq$Builder newBuilderForType()
  {
    return newBuilder();
  }

  protected InkPicbuffer$ResourceReq$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new InkPicbuffer$ResourceReq$Builder(paramBuilderParent);
  }

  public InkPicbuffer$ResourceReq$Builder toBuilder()
  {
    return newBuilder(this);
  }

  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Fills memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    // Fields go out in field-number order, followed by unknown fields, matching the order
    // getSerializedSize counted.
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(1, this.id_);
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeInt32(2, this.ver_);
    if ((0x4 & this.bitField0_) == 4)
      paramCodedOutputStream.writeBytes(3, getLangBytes());
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
