/*
 * Holds a protobuf message with an int32 stat (field 1), a string message (field 2) and a repeated
 * list of InkPicbuffer$Font messages (field 3), and converts it to and from the wire format. The
 * static PARSER feeds the stream constructor. That constructor records whether stat and message
 * were present in bitField0_ and collects the list elements, then makes the list unmodifiable once
 * reading ends. getSerializedSize, writeTo and isInitialized all walk the same three fields, and
 * the first and last of these cache their answers. Only stat is required, but each list element
 * must pass its own isInitialized.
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

public final class InkPicbuffer$FontRes extends GeneratedMessage implements InkPicbuffer$FontResOrBuilder{
	
	/**
	 * Shared empty instance: no presence bits, an empty message string and an empty list.
	 */
	private static final InkPicbuffer$FontRes defaultInstance;
	private final UnknownFieldSet unknownFields;

	private InkPicbuffer$FontRes(GeneratedMessage.Builder builder)
			 {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			this.unknownFields = builder.getUnknownFields();
		}

	// Reads the fields tag by tag until the end of the input; unknown tags are kept in unknownFields.
	private InkPicbuffer$FontRes(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
			{
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		initFields();
		UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
				boolean done = false;
		// Local bit 4 records whether this parse has replaced the shared empty list from
		// initFields with its own ArrayList.
		int mutableBits = 0;
		try {
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				default:
					if (!parseUnknownField(input, unknownFieldsBuilder,
							extensionRegistry, tag))
						done = true;
					continue;
				case 0: //'\0'
					done = true;
					continue;
				// Tag 8: field 1 with varint wire type.
				case 8: //'\b'
					this.bitField0_ = (0x1 | this.bitField0_);
					this.stat_ = input.readInt32();
					continue;
				// Tag 18: field 2, length-delimited; the bytes stay undecoded until getMessage is
				// called.
				case 18: //'\022'
					this.bitField0_ = (0x2 | this.bitField0_);
					this.message_ = input.readBytes();
					continue;
				// Tag 26: field 3, length-delimited (3 << 3 | 2). Each occurrence holds one Font,
				// parsed by Font's own PARSER and appended, so repeated tags build the list in
				// input order.
				case 26: {
					// a fresh mutable list is created for the first element read
					if ((mutableBits & 0x4) != 4) {
						this.list_ = new ArrayList();
						mutableBits |= 4;
					}
					// After the add, control falls out of the switch and the loop reads the next
					// tag.
					this.list_.add(input.readMessage(
							InkPicbuffer$Font.PARSER, extensionRegistry));
				}

				}

			}
		} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
			// The partial message goes with the exception so a caller can see what was read before
			// the failure.
			throw invalidprotocolbufferexception.setUnfinishedMessage(this);
		} catch (IOException ioexception) {
			throw new InvalidProtocolBufferException(ioexception.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure. The list is wrapped only if this parse created it;
			// otherwise the empty list from initFields stays in place.
			if ((mutableBits & 0x4) == 4) {
				this.list_ = Collections.unmodifiableList(this.list_);
			}
			this.unknownFields = unknownFieldsBuilder.build();
			makeExtensionsImmutable();
		}
		}

	/**
	 * Used only for the shared default instance; field defaults come from initFields in the static
	 * block.
	 */
	private InkPicbuffer$FontRes(boolean noInit)
		{
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}
	    public static final int LIST_FIELD_NUMBER = 3;
	    /**
	     * Holds either the empty list from initFields or the unmodifiable list built while
	     * parsing.
	     */
	    List list_;
	    
	    /**
	     * Returns the stored list itself rather than a copy; on a parsed message it cannot be
	     * modified.
	     */
	    public List getListList() {
	      return list_;
	    }
	    
	    /**
	     * Returns the same list as getListList, whose Font elements serve as their own
	     * or-builders.
	     */
	    public List 
	        getListOrBuilderList() {
	      return list_;
	    }
	    
	    public int getListCount() {
	      return list_.size();
	    }
	    
	    /**
	     * Throws IndexOutOfBoundsException for an index outside 0 to getListCount() - 1.
	     */
	    public InkPicbuffer$Font getList(int index) {
	      return (InkPicbuffer$Font) list_.get(index);
	    }
	    
	    public InkPicbuffer$FontOrBuilder getListOrBuilder(
	        int index) {
	      return (InkPicbuffer$FontOrBuilder) list_.get(index);
	    }
	    
	    public static InkPicbuffer$FontRes getDefaultInstance()
		    {
			return defaultInstance;
			}

		    public InkPicbuffer$FontRes getDefaultInstanceForType(){
		    	return defaultInstance;
		    }

		    public final UnknownFieldSet getUnknownFields(){
		    	return this.unknownFields;
		    }

		    public static final Descriptors.Descriptor getDescriptor() {
		      return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontRes_descriptor;
			}
		    


	    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		    {
			return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontRes_fieldAccessorTable
					.ensureFieldAccessorsInitialized(InkPicbuffer$FontRes.class,
			InkPicbuffer$FontRes$Builder.class);
				}
	    
	    public static Parser PARSER;
	    
	    public Parser getParserForType()
		    {
		      return PARSER;
			}
		    
		    /**
		     * Presence bits: 1 for stat and 2 for message. The list has no bit, so it is judged by
		     * its size.
		     */
		    int bitField0_;
		  
		    public static final int STAT_FIELD_NUMBER = 1;
		    int stat_;
		    
		    public boolean hasStat()
			    {
			      return ((this.bitField0_ & 0x1) == 1);
				}
		    
		    public int getStat() {
		      return this.stat_;
			}

		    public static final int MESSAGE_FIELD_NUMBER = 2;
		    /**
		     * Holds a String or a ByteString, switched by getMessage and getMessageBytes the same
		     * way lang_ is in FontReq.
		     */
		    Object message_;
		    
		    public boolean hasMessage()
			    {
			      return ((this.bitField0_ & 0x2) == 2);
				}
		    
		    /**
		     * Invalid UTF-8 still decodes, with replacement characters, but message_ keeps the raw
		     * bytes for getMessageBytes.
		     */
		    public String getMessage()
				{
				  Object ref = this.message_;
				  if (ref instanceof String)
				    return (String) ref;
				  ByteString bytes = (ByteString) ref;
				  String str = bytes.toStringUtf8();
				  // only cache the decoded form when it round-trips
				  if (bytes.isValidUtf8())
				    this.message_ = str;
				  return str;
				}

			/**
			 * Encodes a String to UTF-8 once and keeps the result for later size and write calls.
			 */
			public ByteString getMessageBytes() {
		      Object ref = this.message_;
		      ByteString bytes;
		      if ((ref instanceof String)) {
				      bytes = ByteString.copyFromUtf8((String)ref);
				      this.message_ = bytes;
		      } else {
				      bytes = (ByteString) ref;
		      }
					return bytes;
		    }
	      
	    /**
	     * Defaults for a message with no fields set: stat 0, empty message and an immutable empty
	     * list.
	     */
	    private void initFields(){
	        this.stat_ = 0;
	        this.message_ = "";
	        this.list_ = Collections.emptyList();
	    }
	      

		/**
		 * -1 means not yet checked, 0 means incomplete, 1 means complete.
		 */
		private byte memoizedIsInitialized;
		/**
		 * Fails when stat is missing or when any Font in the list fails its own check; message may
		 * be absent. Example: stat set with two Fonts, the second incomplete, returns false and
		 * caches 0.
		 */
		public final boolean isInitialized()
	    {
	      boolean initialized = true;
	      byte memoized = this.memoizedIsInitialized;
	      if (memoized != -1)
	      {
	        if (memoized != 1)
	          initialized = false;
				return initialized;
				}
	      if (!(hasStat())){
	        this.memoizedIsInitialized = 0;
	        initialized = false;
	        return initialized;
	      }
	      
	      // The first incomplete element ends the scan at once; an empty list passes.
	      for (int j = 0; ; ++j)
	      {
	    	  int k = getListCount();
				if (j >= k)
	          break;
	        if (getList(j).isInitialized()) {
	          continue;
				}
	        this.memoizedIsInitialized = 0;
	        initialized = false;
	        return initialized;
	      }
	      this.memoizedIsInitialized = 1;
	      return initialized;
	    }
	   
		private int memoizedSerializedSize;
		/**
		 * Writes stat and message if present, then each Font as a length-prefixed message under
		 * field 3 in list order, then the unknown fields.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			 if ((this.bitField0_ & 0x1) == 1)
			{
					      output.writeInt32(1, this.stat_);
			}
			  if ((this.bitField0_ & 0x2) == 2)
			  {
			        output.writeBytes(2, getMessageBytes());
			   }
			  	for (int i = 0; ; ++i)
			  	{
		    if (i >= this.list_.size())
		    break;
		    output.writeMessage(3, (MessageLite) this.list_.get(i));
		}
		  getUnknownFields().writeTo(output);
			}
		/**
		 * Each Font costs a tag byte plus its length varint plus its own size. Example: stat=0,
		 * message "ok" and one 5-byte Font gives 2 + 4 + 7 = 13 bytes, plus the unknown fields.
		 */
		public int getSerializedSize()
		{
		    int i = this.memoizedSerializedSize;
		    if (i != -1)
		      return i;
		    i = 0;
		    if ((this.bitField0_ & 0x1) == 1)
		    	i += CodedOutputStream.computeInt32Size(1, this.stat_);
		    if ((this.bitField0_ & 0x2) == 2)
		    	i += CodedOutputStream.computeBytesSize(2, getMessageBytes());
		    for (int j = 0; j < this.list_.size(); ++j)
		    	i += CodedOutputStream.computeMessageSize(3, (MessageLite) this.list_.get(j));
		    i += getUnknownFields().getSerializedSize();
		    this.memoizedSerializedSize = i;
		    return i;
		 }

		
		private static final long serialVersionUID = 0L;
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		
		public static InkPicbuffer$FontRes parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
			return (InkPicbuffer$FontRes) PARSER.parseDelimitedFrom(input);
		}

		
		public static InkPicbuffer$FontRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		
		public static InkPicbuffer$FontRes parseFrom(ByteString data)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(data);
		}

		
		public static InkPicbuffer$FontRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(data, extensionRegistry);
		}

		
		public static InkPicbuffer$FontRes parseFrom(CodedInputStream input)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(input);
		}
		
		 public static InkPicbuffer$FontRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
		    throws InvalidProtocolBufferException
		  {
		    return (InkPicbuffer$FontRes) PARSER.parseFrom(input, extensionRegistry);
		  }

		
		public static InkPicbuffer$FontRes parseFrom(InputStream input)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(input);
		}

		
		public static InkPicbuffer$FontRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(input, extensionRegistry);
		}

		
		public static InkPicbuffer$FontRes parseFrom(byte[] data)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(data);
		}

		
		public static InkPicbuffer$FontRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
		  throws InvalidProtocolBufferException
		{
		  return (InkPicbuffer$FontRes) PARSER.parseFrom(data, extensionRegistry);
		}
		  
		  public static InkPicbuffer$FontRes$Builder newBuilder()
		  {
		    return InkPicbuffer$FontRes$Builder.create();
		  }
		  
		  
		  public static InkPicbuffer$FontRes$Builder newBuilder(InkPicbuffer$FontRes prototype)
		  {
		    return newBuilder().mergeFrom(prototype);
		  }
		  
		  
		  public InkPicbuffer$FontRes$Builder newBuilderForType()
		  {
		    return newBuilder();
		  }

		  
		  protected InkPicbuffer$FontRes$Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		  {
		    return new InkPicbuffer$FontRes$Builder(parent);
		  }

		  
		  public InkPicbuffer$FontRes$Builder toBuilder()
		  {
		    return newBuilder(this);
		  }
		  
		  static
		  {
		    // The noInit constructor leaves the fields unset, so initFields supplies the empty
		    // defaults for the shared instance here.
		    PARSER = new InkPicbuffer$FontRes$1();
		    defaultInstance = new InkPicbuffer$FontRes(true);
		    defaultInstance.initFields();
		  }
		}
