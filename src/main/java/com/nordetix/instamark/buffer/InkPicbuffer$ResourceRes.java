/*
 * Holds a response with a required int32 at field 1, an optional string at field 2 and a repeated
 * list of InkPicbuffer$SMark messages at field 3, and converts it to and from the protocol buffers
 * wire format. The stream constructor reads tags, marks stat_ and mess_ in bitField0_, and
 * collects list entries into a list that it makes read-only at the end. The static parse methods
 * delegate to PARSER. Size and initialization results are cached after their first computation,
 * and isInitialized also checks each list entry.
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
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InkPicbuffer$ResourceRes extends GeneratedMessage
  implements InkPicbuffer$ResourceResOrBuilder
{
  public static final int LIST_FIELD_NUMBER = 3;
  public static final int MESS_FIELD_NUMBER = 2;
  public static Parser PARSER = new InkPicbuffer$ResourceRes$1();
  public static final int STAT_FIELD_NUMBER = 1;
  private static final InkPicbuffer$ResourceRes defaultInstance = new InkPicbuffer$ResourceRes(true);
  private static final long serialVersionUID = 0L;
  /**
   * Presence bits: 0x1 for stat_, 0x2 for mess_. The list needs no bit, because each element is
   * written and an empty list writes nothing.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int stat_;
  private final UnknownFieldSet unknownFields;
  /**
   * Starts as the shared empty list from initFields; parsing replaces it only when at least one
   * entry arrives, then wraps it as read-only.
   */
  List list_;
  /**
   * Either a String or a ByteString, converted on demand by getMess and getMessBytes.
   */
  Object mess_;

  static
  {
    defaultInstance.initFields();
  }

  private InkPicbuffer$ResourceRes(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // Defaults are set first, so a response with no entries keeps the immutable empty list.
    initFields();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    // bit 0x4 marks that list_ was replaced by a mutable list during parsing
    int i = 0;
    int j = 0;
    try
    {
      while (j == 0)
      {
        // Tags: 8 is field 1 as a varint, 18 is field 2 length-delimited (2*8+2), and 26 is field
        // 3 length-delimited (3*8+2).
        int k = paramCodedInputStream.readTag();
        switch (k)
        {
        case 0:
          j = 1;
          break;
        case 8:
          this.bitField0_ = (0x1 | this.bitField0_);
          this.stat_ = paramCodedInputStream.readInt32();
          break;
        case 18:
          this.bitField0_ = (0x2 | this.bitField0_);
          this.mess_ = paramCodedInputStream.readBytes();
          break;
        case 26:
          // The first entry swaps the shared empty list for a new ArrayList and later entries
          // append to it, so three tag-26 records give a list of three in input order.
          if ((i & 0x4) != 4)
          {
            this.list_ = new ArrayList();
            i |= 4;
          }
          // Each entry is a length-prefixed nested message, parsed by the SMark parser with the
          // same extension registry.
          this.list_.add(paramCodedInputStream.readMessage(InkPicbuffer$SMark.PARSER, paramExtensionRegistryLite));
          break;
        default:
          if (parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, k))
            break;
          j = 1;
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
    {
      // Attaches the partly read response, including any entries collected so far, to the
      // exception.
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    }
    catch (IOException localIOException)
    {
      throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // The list is wrapped on failure too, so the partial message attached to a thrown exception
      // also exposes a read-only list.
      if ((i & 0x4) == 4)
        this.list_ = Collections.unmodifiableList(this.list_);
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  private InkPicbuffer$ResourceRes(GeneratedMessage.Builder paramBuilder)
  {
    super(paramBuilder);
    this.unknownFields = paramBuilder.getUnknownFields();
  }

  private InkPicbuffer$ResourceRes(boolean paramBoolean)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  public static InkPicbuffer$ResourceRes getDefaultInstance()
  {
    return defaultInstance;
  }

  public static final Descriptors.Descriptor getDescriptor()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceRes_descriptor;
  }

  private void initFields()
  {
    this.stat_ = 0;
    this.mess_ = "";
    this.list_ = Collections.emptyList();
  }

  public static InkPicbuffer$ResourceRes$Builder newBuilder()
  {
    return InkPicbuffer$ResourceRes$Builder.create();
  }

  public static InkPicbuffer$ResourceRes$Builder newBuilder(InkPicbuffer$ResourceRes paramResourceRes)
  {
    return newBuilder().mergeFrom(paramResourceRes);
  }

  public static InkPicbuffer$ResourceRes parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseDelimitedFrom(paramInputStream);
  }

  public static InkPicbuffer$ResourceRes parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceRes parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramByteString);
  }

  public static InkPicbuffer$ResourceRes parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceRes parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramCodedInputStream);
  }

  public static InkPicbuffer$ResourceRes parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceRes parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramInputStream);
  }

  public static InkPicbuffer$ResourceRes parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }

  public static InkPicbuffer$ResourceRes parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramArrayOfByte);
  }

  public static InkPicbuffer$ResourceRes parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$ResourceRes)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  public InkPicbuffer$ResourceRes getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * The index must lie in 0..getListCount()-1; otherwise the list's own bounds check throws.
   */
  public InkPicbuffer$SMark getList(int paramInt)
  {
    return (InkPicbuffer$SMark)this.list_.get(paramInt);
  }

  public int getListCount()
  {
    return this.list_.size();
  }

  /**
   * Returns the stored list itself; after stream parsing it cannot be modified through this
   * reference.
   */
  public List getListList()
  {
    return this.list_;
  }

  public InkPicbuffer$SMarkOrBuilder getListOrBuilder(int paramInt)
  {
    return (InkPicbuffer$SMarkOrBuilder)this.list_.get(paramInt);
  }

  /**
   * Returns the same list object as getListList.
   */
  public List getListOrBuilderList()
  {
    return this.list_;
  }

  /**
   * The decoded String replaces the bytes only when they are valid UTF-8, so invalid input is
   * written back byte for byte.
   */
  public String getMess()
  {
    Object localObject = this.mess_;
    if ((localObject instanceof String))
      return (String)localObject;
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8())
      this.mess_ = str;
    return str;
  }

  public ByteString getMessBytes()
  {
    Object localObject = this.mess_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.mess_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }

  public Parser getParserForType()
  {
    return PARSER;
  }

  /**
   * Adds each present scalar, then every list entry as tag, length prefix and nested size, then
   * the unknown fields. Example: stat_ = 0 (set) plus two 5-byte entries gives 2 + 2*(1+1+5) = 16.
   */
  public int getSerializedSize()
  {
    int i = this.memoizedSerializedSize;
    if (i != -1)
      return i;
    int j = 0;
    if ((0x1 & this.bitField0_) == 1)
      j = 0 + CodedOutputStream.computeInt32Size(1, this.stat_);
    if ((0x2 & this.bitField0_) == 2)
      j += CodedOutputStream.computeBytesSize(2, getMessBytes());
    for (int k = 0; k < this.list_.size(); k++)
      j += CodedOutputStream.computeMessageSize(3, (MessageLite)this.list_.get(k));
    int m = j + getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = m;
    return m;
  }

  public int getStat()
  {
    return this.stat_;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  public boolean hasMess()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  public boolean hasStat()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_ResourceRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$ResourceRes.class, InkPicbuffer$ResourceRes$Builder.class);
  }

  /**
   * Needs stat_ set and every list entry initialized; mess_ may be absent, and an empty list
   * passes. The first failing entry stops the scan and caches false.
   */
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1)
      return b == 1;
    if (!hasStat())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getListCount(); i++)
      if (!getList(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public InkPicbuffer$ResourceRes$Builder newBuilderForType()
  {
    return newBuilder();
  }

  protected InkPicbuffer$ResourceRes$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    return new InkPicbuffer$ResourceRes$Builder(paramBuilderParent);
  }

  public InkPicbuffer$ResourceRes$Builder toBuilder()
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
    // Computes the size first, which also asks each list entry for its size before any output
    // starts.
    getSerializedSize();
    if ((0x1 & this.bitField0_) == 1)
      paramCodedOutputStream.writeInt32(1, this.stat_);
    if ((0x2 & this.bitField0_) == 2)
      paramCodedOutputStream.writeBytes(2, getMessBytes());
    // Entries are written in list order, one tag-26 record each.
    for (int i = 0; i < this.list_.size(); i++)
      paramCodedOutputStream.writeMessage(3, (MessageLite)this.list_.get(i));
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
}
