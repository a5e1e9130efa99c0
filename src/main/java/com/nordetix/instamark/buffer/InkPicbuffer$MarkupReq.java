/*
 * Holds a request with two text fields, lang and ver, and an int32 state, and converts it to and
 * from the protocol buffer wire format. Bytes come in through the static parse methods, which hand
 * off to PARSER and end in the stream constructor. That constructor records each field it reads in
 * bitField0_, and the has methods, getSerializedSize and writeTo all test those bits. Text fields
 * keep whichever of String or ByteString was last needed. A message is complete only when lang and
 * state are set, and both size and completeness are cached after their first computation.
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

public final class InkPicbuffer$MarkupReq
  extends GeneratedMessage
  implements InkPicbuffer$MarkupReqOrBuilder
{
  /**
   * Field numbers of the schema; they agree with the tags matched in the parsing constructor and
   * the numbers passed in writeTo.
   */
  public static final int LANG_FIELD_NUMBER = 1;
  public static final int STATE_FIELD_NUMBER = 3;
  public static final int VER_FIELD_NUMBER = 2;
  private static final long serialVersionUID = 0L;
  public static Parser PARSER = new InkPicbuffer$MarkupReq$1();
  private static final InkPicbuffer$MarkupReq defaultInstance;
  /**
   * Presence bits: 0x1 lang, 0x2 ver, 0x4 state. A field is sized and written only while its bit
   * is set, so a field read from input as an empty string or 0 is still sent back out.
   */
  int bitField0_;
  /**
   * Holds a String or a ByteString; getLang and getLangBytes convert between the two and store the
   * converted form here.
   */
  Object lang_;
  /**
   * -1 means not yet checked, 0 means a required field is missing, 1 means complete.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until getSerializedSize first runs; switching lang_ or ver_ between String and ByteString
   * keeps the same bytes, so the cached total stays correct.
   */
  private int memoizedSerializedSize = -1;
  int state_;
  private final UnknownFieldSet unknownFields;
  /**
   * Same String-or-ByteString scheme as lang_, converted by getVer and getVerBytes.
   */
  Object ver_;
  
  /**
   * Builds the shared default instance: no presence bits, empty strings, state 0 and an empty
   * unknown-field set.
   */
  static
  {
    InkPicbuffer$MarkupReq localMarkupReq = new InkPicbuffer$MarkupReq(true);
    defaultInstance = localMarkupReq;
    localMarkupReq.initFields();
  }
  
  private InkPicbuffer$MarkupReq(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // Defaults are set first, so fields absent from the input read back as empty strings and 0.
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    boolean bool = false;
    try
    {
      while (!bool)
      {
        try
        {
          // A tag packs (field number << 3) | wire type: 10 is field 1 length-delimited, 18 is
          // field 2 length-delimited, 24 is field 3 varint, and 0 means the input has ended.
          int i = paramCodedInputStream.readTag();
          switch (i)
          {
          case 0: 
            bool = true;
            break;
          case 10: 
            this.bitField0_ |= 0x1;
            // Bytes are stored without UTF-8 checking; decoding waits until getLang is first
            // called.
            this.lang_ = paramCodedInputStream.readBytes();
            break;
          case 18: 
            this.bitField0_ |= 0x2;
            this.ver_ = paramCodedInputStream.readBytes();
            break;
          case 24: 
            this.bitField0_ |= 0x4;
            this.state_ = paramCodedInputStream.readInt32();
            break;
          default: 
            // Unrecognised tags are kept in localBuilder so writeTo can emit them again; a false
            // return means an end-group tag was read, which ends this message.
            boolean bool2 = parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, i);
            if (!bool2) {
              bool = true;
            }
            break;
          }
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // Attaches the partly filled message so the caller can see what was read before the
          // error.
          throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException)
        {
          // Plain I/O failures are rewrapped so every parse error reaches the caller as
          // InvalidProtocolBufferException with the partial message.
          throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        }
      }
    }
    finally
    {
      // Runs on success and on failure, so even an unfinished message carries the unknown fields
      // gathered so far.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  /**
   * Used when a builder produces a message; this constructor takes only the unknown fields, and
   * the field values sit in package-visible fields.
   */
  private InkPicbuffer$MarkupReq(GeneratedMessage.Builder paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }
  
  /**
   * Used only for the default instance; the argument is ignored and the static block fills the
   * fields through initFields.
   */
  private InkPicbuffer$MarkupReq(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static InkPicbuffer$MarkupReq getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupReq_descriptor;
  }
  
  private void initFields()
  {
    this.lang_ = "";
    this.ver_ = "";
    this.state_ = 0;
  }
  
  public static InkPicbuffer$MarkupReq$Builder newBuilder()
  {
    return InkPicbuffer$MarkupReq$Builder.create();
  }
  
  /**
   * Starts from an empty builder and merges the prototype into it, which carries over only the
   * fields that prototype has set.
   */
  public static InkPicbuffer$MarkupReq$Builder newBuilder(InkPicbuffer$MarkupReq paramMarkupReq)
  {
    return newBuilder().mergeFrom(paramMarkupReq);
  }
  
  /**
   * Every parse overload delegates to PARSER; the delimited forms first read a varint length
   * prefix, then that many bytes of message.
   */
  public static InkPicbuffer$MarkupReq parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseDelimitedFrom(paramInputStream);
  }
  
  public static InkPicbuffer$MarkupReq parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramByteString);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramCodedInputStream);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramInputStream);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramArrayOfByte);
  }
  
  public static InkPicbuffer$MarkupReq parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$MarkupReq)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }
  
  public InkPicbuffer$MarkupReq getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  /**
   * Valid UTF-8 bytes are replaced by the decoded String, so later calls return it directly;
   * invalid bytes are decoded again on each call and stay stored as bytes, so writeTo sends them
   * unchanged.
   */
  public String getLang()
  {
    String str;
    Object localObject1 = this.lang_;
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
      this.lang_ = str;
    }
    return str;
  }
  
  /**
   * Encodes a stored String to UTF-8 once and keeps the bytes, so repeated sizing and writing do
   * not encode it again.
   */
  public ByteString getLangBytes()
  {
    Object localObject = this.lang_;
    boolean bool = localObject instanceof String;
    if (bool)
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.lang_ = localByteString;
      localObject = localByteString;
    }
    return (ByteString)localObject;
  }
  
  public Parser getParserForType()
  {
    return PARSER;
  }
  
  /**
   * Sums the encoded size of each present field and the unknown fields. Example: lang "en" takes 1
   * tag byte, 1 length byte and 2 data bytes, 4 in all; state 5 takes 2 bytes; a negative state
   * takes 11, because an int32 below zero is sign-extended to a 10-byte varint.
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
      ByteString localByteString = getLangBytes();
      i += CodedOutputStream.computeBytesSize(k, localByteString);
    }
    if ((0x2 & this.bitField0_) == 2)
    {
      int m = 2;
      ByteString localByteString2 = getVerBytes();
      int i2 = CodedOutputStream.computeBytesSize(m, localByteString2);
      i += i2;
    }
    if ((0x4 & this.bitField0_) == 4)
    {
      int n = 3;
      int i1 = this.state_;
      int i3 = CodedOutputStream.computeInt32Size(n, i1);
      i += i3;
    }
    int i4 = getUnknownFields().getSerializedSize();
    i += i4;
    this.memoizedSerializedSize = i;
    return i;
  }
  
  public int getState()
  {
    return this.state_;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  public String getVer()
  {
    String str;
    Object localObject1 = this.ver_;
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
      this.ver_ = str;
    }
    return str;
  }
  
  public ByteString getVerBytes()
  {
    Object localObject = this.ver_;
    boolean bool = localObject instanceof String;
    if (bool)
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.ver_ = localByteString;
      localObject = localByteString;
    }
    return (ByteString)localObject;
  }
  
  public boolean hasLang()
  {
    return (0x1 & this.bitField0_) == 1;
  }
  
  public boolean hasState()
  {
    return (0x4 & this.bitField0_) == 4;
  }
  
  public boolean hasVer()
  {
    return (0x2 & this.bitField0_) == 2;
  }
  
  /**
   * Binds the reflective field accessors to this class and its Builder, initialising them on first
   * use.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_MarkupReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$MarkupReq.class, InkPicbuffer$MarkupReq$Builder.class);
  }
  
  /**
   * Only lang and state are required; ver may be absent. The answer is cached in
   * memoizedIsInitialized.
   */
  public final boolean isInitialized()
  {
    byte i = this.memoizedIsInitialized;
    if (i != -1) {
      return i == 1;
    }
    if (!hasLang())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasState())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public InkPicbuffer$MarkupReq$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  protected InkPicbuffer$MarkupReq$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new InkPicbuffer$MarkupReq$Builder(paramBuilderParent);
  }
  
  public InkPicbuffer$MarkupReq$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  /**
   * Java serialization writes the superclass's replacement object instead of these fields.
   */
  protected Object writeReplace()
    throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Called for its side effect of filling memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    // Fields are written in field-number order, each only when its presence bit is set, followed
    // by the preserved unknown fields.
    if ((0x1 & this.bitField0_) == 1)
    {
      ByteString localByteString1 = getLangBytes();
      paramCodedOutputStream.writeBytes(1, localByteString1);
    }
    if ((0x2 & this.bitField0_) == 2)
    {
      int i = 2;
      ByteString localByteString2 = getVerBytes();
      paramCodedOutputStream.writeBytes(i, localByteString2);
    }
    if ((0x4 & this.bitField0_) == 4)
    {
      int j = 3;
      int k = this.state_;
      paramCodedOutputStream.writeInt32(j, k);
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
