/*
 * Holds a response with an int32 stat and two text fields, mess and keys, and converts it to and
 * from the protocol buffer wire format. The static parse methods pass through PARSER to the stream
 * constructor, which sets one bit in bitField0_ for each field it reads. The has methods,
 * getSerializedSize and writeTo rely on those bits to decide which fields exist. Text fields
 * switch lazily between String and ByteString. A message is complete only when stat and keys are
 * set, and size and completeness are both cached once computed.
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

public final class InkPicbuffer$MarkupRes
  extends GeneratedMessage
  implements InkPicbuffer$MarkupResOrBuilder
{
  /**
   * Schema field numbers; stat is field 1, mess field 2 and keys field 3, matching the tags in the
   * parsing constructor and the numbers written in writeTo.
   */
  public static final int KEYS_FIELD_NUMBER = 3;
  public static final int MESS_FIELD_NUMBER = 2;
  public static final int STAT_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  public static Parser PARSER = new InkPicbuffer$MarkupRes$1();
  private static final InkPicbuffer$MarkupRes defaultInstance;
  /**
   * Presence bits: 0x1 stat, 0x2 mess, 0x4 keys. Only fields whose bit is set are counted in the
   * size and written.
   */
  int bitField0_;
  /**
   * Holds a String or a ByteString; getKeys and getKeysBytes convert between the two and store the
   * result here.
   */
  Object keys_;
  /**
   * Same String-or-ByteString scheme as keys_, converted by getMess and getMessBytes.
   */
  Object mess_;
  /**
   * -1 unchecked, 0 a required field is missing, 1 complete.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until the first getSerializedSize call; the String and ByteString forms of mess_ and keys_
   * encode to the same bytes, so the cached value stays correct when they switch.
   */
  private int memoizedSerializedSize = -1;
  int stat_;
  private final UnknownFieldSet unknownFields;
  
  /**
   * Builds the shared default instance with no presence bits, stat 0, empty strings and an empty
   * unknown-field set.
   */
  static
  {
    InkPicbuffer$MarkupRes localMarkupRes = new InkPicbuffer$MarkupRes(true);
    defaultInstance = localMarkupRes;
    localMarkupRes.initFields();
  }
  
  private InkPicbuffer$MarkupRes(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // Defaults go in first, so fields absent from the input read as 0 and empty strings.
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    boolean bool = false;
    try
    {
      while (!bool)
      {
        try
        {
          // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
          // length-delimited, from (number << 3) | wire type; 0 marks the end of input.
          int i = paramCodedInputStream.readTag();
          switch (i)
          {
          case 0: 
            bool = true;
            break;
          case 8: 
            this.bitField0_ |= 0x1;
            this.stat_ = paramCodedInputStream.readInt32();
            break;
          case 18: 
            this.bitField0_ |= 0x2;
            // Bytes are kept as read; UTF-8 is checked and decoded only when getMess or getKeys is
            // called.
            this.mess_ = paramCodedInputStream.readBytes();
            break;
          case 26: 
            this.bitField0_ |= 0x4;
            this.keys_ = paramCodedInputStream.readBytes();
            break;
          default: 
            // Unknown tags are saved for writeTo to emit again; a false return signals an
            // end-group tag, which finishes this message.
            boolean bool2 = parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, i);
            if (!bool2) {
              bool = true;
            }
            break;
          }
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // The partial message is attached so the caller can inspect the fields read before the
          // failure.
          throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException)
        {
          // Wraps plain I/O errors so that callers see only InvalidProtocolBufferException, still
          // carrying the partial message.
          throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        }
      }
    }
    finally
    {
      // Runs whether or not parsing failed, so the partial message also holds the unknown fields
      // collected up to that point.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  /**
   * Used when a builder produces a message; only the unknown fields are copied here, and the field
   * values sit in package-visible fields.
   */
  private InkPicbuffer$MarkupRes(GeneratedMessage.Builder paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }
  
  /**
   * Used only for the default instance; the argument is ignored and the static block fills the
   * fields.
   */
  private InkPicbuffer$MarkupRes(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static InkPicbuffer$MarkupRes getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupRes_descriptor;
  }
  
  private void initFields()
  {
    this.stat_ = 0;
    this.mess_ = "";
    this.keys_ = "";
  }
  
  public static InkPicbuffer$MarkupRes$Builder newBuilder()
  {
    return InkPicbuffer$MarkupRes$Builder.create();
  }
  
  public static InkPicbuffer$MarkupRes$Builder newBuilder(InkPicbuffer$MarkupRes paramMarkupRes)
  {
    // A fresh builder with the prototype merged in, so only the prototype's set fields are carried
    // over.
    return newBuilder().mergeFrom(paramMarkupRes);
  }
  
  /**
   * All parse overloads delegate to PARSER; the delimited forms read a varint length first and
   * then exactly that many bytes.
   */
  public static InkPicbuffer$MarkupRes parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseDelimitedFrom(paramInputStream);
  }
  
  public static InkPicbuffer$MarkupRes parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramByteString);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramCodedInputStream);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramInputStream);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramArrayOfByte);
  }
  
  public static InkPicbuffer$MarkupRes parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupRes)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }
  
  public InkPicbuffer$MarkupRes getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  /**
   * Decoded text replaces stored bytes only when they are valid UTF-8; otherwise the bytes stay
   * stored so writeTo can reproduce them exactly, and they are decoded again on every call.
   */
  public String getKeys()
  {
    String str;
    Object localObject1 = this.keys_;
    boolean bool = localObject1 instanceof String;
    if (bool)
    {
      str = (String)localObject1;
      return str;
    }
    ByteString localByteString = (ByteString)localObject1;
    str = localByteString.toStringUtf8();
    boolean bool2 = localByteString.isValidUtf8();
    if (bool2) {
      this.keys_ = str;
    }
    return str;
  }
  
  /**
   * Encodes a stored String to UTF-8 a single time and keeps the result for later sizing and
   * writing.
   */
  public ByteString getKeysBytes()
  {
    Object localObject = this.keys_;
    boolean bool = localObject instanceof String;
    if (bool)
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.keys_ = localByteString;
      localObject = localByteString;
    }
    return (ByteString)localObject;
  }
  
  public String getMess()
  {
    String str;
    Object localObject1 = this.mess_;
    boolean bool = localObject1 instanceof String;
    if (bool)
    {
      str = (String)localObject1;
      return str;
    }
    ByteString localByteString = (ByteString)localObject1;
    str = localByteString.toStringUtf8();
    boolean bool2 = localByteString.isValidUtf8();
    if (bool2) {
      this.mess_ = str;
    }
    return str;
  }
  
  public ByteString getMessBytes()
  {
    Object localObject = this.mess_;
    boolean bool = localObject instanceof String;
    if (bool)
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.mess_ = localByteString;
      localObject = localByteString;
    }
    return (ByteString)localObject;
  }
  
  public Parser getParserForType()
  {
    return PARSER;
  }
  
  /**
   * Totals the encoded sizes of the present fields and unknown fields. Example: stat 1 costs 1 tag
   * byte plus 1 varint byte, 2 in all; keys "abc" costs 1 tag, 1 length and 3 data bytes, 5 in
   * all, giving 7 with no other fields.
   */
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    int j = this.bitField0_ & 0x1;
    int k = 1;
    if (j == k)
    {
      int m = 1;
      int n = this.stat_;
      int i1 = CodedOutputStream.computeInt32Size(m, n);
      i += i1;
    }
    if ((0x2 & this.bitField0_) == 2)
    {
      int i2 = 2;
      ByteString localByteString1 = getMessBytes();
      int i3 = CodedOutputStream.computeBytesSize(i2, localByteString1);
      i += i3;
    }
    if ((0x4 & this.bitField0_) == 4)
    {
      int i4 = 3;
      ByteString localByteString2 = getKeysBytes();
      k = CodedOutputStream.computeBytesSize(i4, localByteString2);
      i += k;
    }
    k = getUnknownFields().getSerializedSize();
    i += k;
    this.memoizedSerializedSize = i;
    return i;
  }
  
  public int getStat()
  {
    return this.stat_;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  public boolean hasKeys()
  {
    return (0x4 & this.bitField0_) == 4;
  }
  
  public boolean hasMess()
  {
    return (0x2 & this.bitField0_) == 2;
  }
  
  public boolean hasStat()
  {
    return (0x1 & this.bitField0_) == 1;
  }
  
  /**
   * Binds the descriptor's reflective accessors to this class and its Builder on first use.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$MarkupRes.class, InkPicbuffer$MarkupRes$Builder.class);
  }
  
  /**
   * stat and keys are required and mess is optional; the outcome is cached so later calls skip the
   * checks.
   */
  public final boolean isInitialized()
  {
    byte i = this.memoizedIsInitialized;
    if (i != -1) {
      return i == 1;
    }
    if (!hasStat())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasKeys())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public InkPicbuffer$MarkupRes$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  protected InkPicbuffer$MarkupRes$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new InkPicbuffer$MarkupRes$Builder(paramBuilderParent);
  }
  
  public InkPicbuffer$MarkupRes$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  /**
   * Java serialization writes the superclass's replacement object rather than these fields.
   */
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Called for its side effect of caching the total size before any bytes are written.
    getSerializedSize();
    // Writes in field-number order, skipping fields whose presence bit is clear, then appends the
    // preserved unknown fields.
    if ((0x1 & this.bitField0_) == 1)
    {
      int i = 1;
      int j = this.stat_;
      paramCodedOutputStream.writeInt32(i, j);
    }
    if ((0x2 & this.bitField0_) == 2)
    {
      int k = 2;
      ByteString localByteString1 = getMessBytes();
      paramCodedOutputStream.writeBytes(k, localByteString1);
    }
    if ((0x4 & this.bitField0_) == 4)
    {
      int m = 3;
      ByteString localByteString2 = getKeysBytes();
      paramCodedOutputStream.writeBytes(m, localByteString2);
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
