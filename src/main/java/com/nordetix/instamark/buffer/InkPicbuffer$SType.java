/*
 * Holds a message with an int32 tid (field 1) whose presence is tracked, and a repeated list of
 * Sticker messages called wlist (field 2), built on the protobuf GeneratedMessage runtime. Raw
 * bytes come in through the static parseFrom overloads, which hand off to PARSER, while the
 * private stream constructor does the tag-by-tag reading. Presence of tid lives in bit 0x1 of
 * bitField0_, and isInitialized requires it. Initialization and serialized size are each computed
 * once and cached, and the caches are never reset, so fields must not change after construction.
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

public final class InkPicbuffer$SType
  extends GeneratedMessage
  implements InkPicbuffer$STypeOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static final int TID_FIELD_NUMBER = 1;
  public static final int WLIST_FIELD_NUMBER = 2;
  public static Parser PARSER = new InkPicbuffer$SType$1();
  private static final InkPicbuffer$SType defaultInstance = new InkPicbuffer$SType(true);
  /**
   * Bit 0x1 records whether tid was set; hasTid, writeTo and getSerializedSize all test it.
   */
  int bitField0_;
  /**
   * Cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized;
  /**
   * Stays -1 until getSerializedSize first runs, then holds the byte count.
   */
  private int memoizedSerializedSize;
  int tid_;
  List wlist_;
  private final UnknownFieldSet unknownFields;
  
  private InkPicbuffer$SType(GeneratedMessage.Builder builder)
  {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Called only to build defaultInstance; the fields keep their Java defaults, with wlist_ null,
   * until the static block calls initFields.
   */
  private InkPicbuffer$SType(boolean noInit)
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static InkPicbuffer$SType parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(input);
  }
  
  public static InkPicbuffer$SType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static InkPicbuffer$SType parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(data);
  }
  
  public static InkPicbuffer$SType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static InkPicbuffer$SType parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(input);
  }
  
  public static InkPicbuffer$SType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static InkPicbuffer$SType parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(data);
  }
  
  public static InkPicbuffer$SType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static InkPicbuffer$SType parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseDelimitedFrom(input);
  }
  
  public static InkPicbuffer$SType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (InkPicbuffer$SType)PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public Parser getParserForType()
  {
    return PARSER;
  }
  
  public static InkPicbuffer$SType getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public InkPicbuffer$SType getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Reads tags until tag 0 (end of input) or a tag that parseUnknownField refuses. Tag 8 is field
   * 1 as a varint and tag 18 is field 2 as a length-delimited message. A repeated tid keeps the
   * last value read, and each field-2 record appends one Sticker. Any other tag is kept in
   * unknownFields so that it is written back out.
   */
  private InkPicbuffer$SType(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    initFields();
    // bit 0x2 is set once wlist_ holds a list of its own that must be sealed afterwards
    int mutableBits = 0;
    
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    try
    {
      boolean done = false;
      while (!done)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        default: 
          if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
            done = true;
          }
          break;
        case 8: 
          this.bitField0_ |= 0x1;
          this.tid_ = input.readInt32();
          break;
        case 18: 
          if ((mutableBits & 0x2) != 2)
          {
            // The first field-2 record replaces the shared empty list set by initFields, which
            // cannot be added to.
            this.wlist_ = new ArrayList();
            mutableBits |= 0x2;
          }
          this.wlist_.add(input.readMessage(InkPicbuffer$Sticker.PARSER, extensionRegistry));
        }
      }
    }
    catch (InvalidProtocolBufferException parseException)
    {
      // Attaches this partly read message to the exception so callers can see what was parsed
      // before the error.
      throw parseException.setUnfinishedMessage(this);
    }
    catch (IOException ioException)
    {
      // Plain I/O failures are rewrapped so callers only ever see InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on success and on failure alike, so even a partial message exposes a read-only list
      // and a built unknown-field set.
      if ((mutableBits & 0x2) == 2) {
        this.wlist_ = Collections.unmodifiableList(this.wlist_);
      }
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SType_descriptor;
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_SType_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$SType.class, InkPicbuffer$SType$Builder.class);
  }
  
  /**
   * For a parsed message without field 1 this is false and getTid returns the initFields value 0.
   */
  public boolean hasTid()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public int getTid()
  {
    return this.tid_;
  }
  
  public List getWlistList()
  {
    return this.wlist_;
  }
  
  public List getWlistOrBuilderList()
  {
    return this.wlist_;
  }
  
  public int getWlistCount()
  {
    return this.wlist_.size();
  }
  
  /**
   * An index outside 0 to getWlistCount()-1 throws IndexOutOfBoundsException from List.get.
   */
  public InkPicbuffer$Sticker getWlist(int index)
  {
    return (InkPicbuffer$Sticker)this.wlist_.get(index);
  }
  
  public InkPicbuffer$StickerOrBuilder getWlistOrBuilder(int index)
  {
    return (InkPicbuffer$StickerOrBuilder)this.wlist_.get(index);
  }
  
  /**
   * Called before parsing and for the default instance, giving tid 0 and an empty, shared,
   * read-only list.
   */
  private void initFields()
  {
    this.tid_ = 0;
    this.wlist_ = Collections.emptyList();
  }
  
  /**
   * Returns false if tid is missing or any Sticker fails its own check; an empty wlist passes when
   * tid is set. The result is cached, so the nested checks run only once.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    if (!hasTid())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getWlistCount(); i++) {
      if (!getWlist(i).isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called first so that the sizes are computed and cached before any bytes are written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt32(1, this.tid_);
    }
    // Each Sticker becomes its own field-2 record, written in list order.
    for (int i = 0; i < this.wlist_.size(); i++) {
      output.writeMessage(2, (MessageLite)this.wlist_.get(i));
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * Adds the tag and value bytes of each present field, plus the unknown fields, then caches the
   * sum. For example, tid 5 costs 2 bytes (one tag byte and one varint byte), and one 3-byte
   * Sticker costs 5 (tag, length, body), for a total of 7. A negative tid takes 11 bytes, because
   * int32 varints sign-extend to 10 bytes.
   */
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeInt32Size(1, this.tid_);
    }
    for (int i = 0; i < this.wlist_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, (MessageLite)this.wlist_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected Object writeReplace()
    throws ObjectStreamException
  {
    // Java serialization writes the superclass's replacement object instead of these fields.
    return super.writeReplace();
  }
  
  public static InkPicbuffer$SType$Builder newBuilder()
  {
    return InkPicbuffer$SType$Builder.create();
  }
  
  public InkPicbuffer$SType$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static InkPicbuffer$SType$Builder newBuilder(InkPicbuffer$SType prototype)
  {
    // Starts from an empty builder and merges in the fields of prototype.
    return newBuilder().mergeFrom(prototype);
  }
  
  public InkPicbuffer$SType$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  /**
   * Returns a builder tied to parent, for editing this message as a nested field inside another
   * builder.
   */
  protected InkPicbuffer$SType$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
  {
    InkPicbuffer$SType$Builder builder = new InkPicbuffer$SType$Builder(parent);
    return builder;
  }
  
  static
  {
    // Runs after defaultInstance is created, since static initializers execute in textual order,
    // and fills in the fields the noInit constructor left unset.
    defaultInstance.initFields();
  }
}
