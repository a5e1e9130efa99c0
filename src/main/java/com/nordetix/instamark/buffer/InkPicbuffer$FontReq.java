/*
 * Holds a protobuf message with an optional int32 ver (field 1), a required string lang (field 2)
 * and a required int32 state (field 3), and converts it to and from the wire format. The static
 * PARSER feeds the stream constructor. That constructor fills the fields and sets one bit of
 * bitField0_ for each field it sees. The has methods, getSerializedSize and writeTo test those
 * same bits, so only fields that were present are written back. Serialized size and the
 * required-field check are each worked out once and cached in the memoized fields, where -1 means
 * not yet computed.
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

public final class InkPicbuffer$FontReq extends GeneratedMessage implements InkPicbuffer$FontReqOrBuilder {
	/**
	 * Shared empty message returned by both default-instance getters; its bitField0_ stays 0, so
	 * every has method reports false on it.
	 */
	private static final InkPicbuffer$FontReq defaultInstance;
	public static final int LANG_FIELD_NUMBER = 2;
	public static Parser PARSER;
	public static final int STATE_FIELD_NUMBER = 3;
	public static final int VER_FIELD_NUMBER = 1;
	private static final long serialVersionUID;
	/**
	 * Presence bits: 1 for ver, 2 for lang, 4 for state. Parsing sets them, and the has methods,
	 * getSerializedSize and writeTo test them.
	 */
	int bitField0_;
	/**
	 * Holds either a String or a ByteString. Parsing stores raw bytes, and getLang and
	 * getLangBytes switch it to whichever form was last asked for.
	 */
	Object lang_;
	/**
	 * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
	 * means complete.
	 */
	private byte memoizedIsInitialized;
	/**
	 * Cached result of getSerializedSize, -1 until first computed.
	 */
	private int memoizedSerializedSize;
	int state_;
	private final UnknownFieldSet unknownFields;
	int ver_;

	static {
		PARSER = new InkPicbuffer$FontReq$1();
		serialVersionUID = 0L;
		defaultInstance = new InkPicbuffer$FontReq(true);
		// The noInit constructor skips initFields, so the defaults (0, empty string, 0) are
		// applied to the shared instance here.
		defaultInstance.initFields();
	}

	// Reads the fields tag by tag until the end of the input; unknown tags are kept in unknownFields.
	private InkPicbuffer$FontReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException
	{
		// Both caches start at -1 so that size and completeness are computed from the fields once
		// they have been read.
		memoizedSerializedSize = -1;
		memoizedIsInitialized = -1;
		initFields();
		UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
		boolean done = false;
		try {
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				default:
					// Unrecognised tags are copied into the unknown-field builder; a false return
					// stops the loop.
					if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
						done = true;
					continue;

				// readTag returns 0 at the end of input, which ends the loop.
				case 0: // '\0'
					done = true;
					continue;

				// Tag 8 is field 1 with varint wire type (1 << 3 | 0).
				case 8: // '\b'
					bitField0_ = 1 | bitField0_;
					ver_ = input.readInt32();
					continue;

				// Tag 18 is field 2, length-delimited (2 << 3 | 2); the bytes stay undecoded until
				// getLang is called.
				case 18: // '\022'
					bitField0_ = 2 | bitField0_;
					lang_ = input.readBytes();
					continue;

				// Tag 24 is field 3, varint (3 << 3 | 0); break leaves only the switch, so the
				// loop goes on reading tags.
				case 24: // '\030'
					bitField0_ = 4 | bitField0_;
					state_ = input.readInt32();
					break;
				}
			}
		} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
			// The partly filled message is attached to the exception so a caller can see what was
			// read before the failure.
			throw invalidprotocolbufferexception.setUnfinishedMessage(this);
		} catch (IOException ioexception) {
			InvalidProtocolBufferException invalidprotocolbufferexception1 = new InvalidProtocolBufferException(ioexception.getMessage());
			throw invalidprotocolbufferexception1.setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so unknownFields is assigned before the
			// constructor exits either way.
			unknownFields = unknownFieldsBuilder.build();
			makeExtensionsImmutable();
		}
	}

	private InkPicbuffer$FontReq(GeneratedMessage.Builder builder) {
		super(builder);
		memoizedSerializedSize = -1;
		memoizedIsInitialized = -1;
		unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only to build the shared default instance; the flag is not read, and field defaults are
	 * left to initFields.
	 */
	private InkPicbuffer$FontReq(boolean noInit) {
		memoizedSerializedSize = -1;
		memoizedIsInitialized = -1;
		unknownFields = UnknownFieldSet.getDefaultInstance();
	}


	public static InkPicbuffer$FontReq getDefaultInstance() {
		return defaultInstance;
	}


	public static final Descriptors.Descriptor getDescriptor() {
		return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontReq_descriptor;
	}

	private void initFields() {
		ver_ = 0;
		lang_ = "";
		state_ = 0;
	}

	public static InkPicbuffer$FontReq$Builder newBuilder() {
		return InkPicbuffer$FontReq$Builder.create();
	}

	public static InkPicbuffer$FontReq$Builder newBuilder(InkPicbuffer$FontReq prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public static InkPicbuffer$FontReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseDelimitedFrom(input);
	}
	public static InkPicbuffer$FontReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseDelimitedFrom(input, extensionRegistry);
	}
	public static InkPicbuffer$FontReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(data);
	}

	public static InkPicbuffer$FontReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(data, extensionRegistry);
	}


	public static InkPicbuffer$FontReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(input);
	}

	public static InkPicbuffer$FontReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(input, extensionRegistry);
	}

	public static InkPicbuffer$FontReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(input);
	}

	public static InkPicbuffer$FontReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(input, extensionRegistry);
	}

	public static InkPicbuffer$FontReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(data);
	}
	public static InkPicbuffer$FontReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return (InkPicbuffer$FontReq) PARSER.parseFrom(data, extensionRegistry);
	}

	public InkPicbuffer$FontReq getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Decodes bytes as UTF-8 on each call until a decode succeeds cleanly. Invalid UTF-8 still
	 * yields a string with replacement characters, but lang_ keeps the bytes, so getLangBytes
	 * returns the originals.
	 */
	public String getLang() {
		Object ref = lang_;
		if (ref instanceof String)
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String s = bytes.toStringUtf8();
		// only cache the decoded form when it round-trips
		if (bytes.isValidUtf8())
			lang_ = s;
		return s;
	}

	/**
	 * Encodes a String lang_ to UTF-8 once and keeps the ByteString, so later size and write calls
	 * reuse it without encoding again.
	 */
	public ByteString getLangBytes() {
		Object ref = lang_;
		ByteString bytestring;
		if (ref instanceof String) {
			bytestring = ByteString.copyFromUtf8((String) ref);
			lang_ = bytestring;
		} else {
			bytestring = (ByteString) ref;
		}
		return bytestring;
	}

	public Parser getParserForType() {
		return PARSER;
	}

	
	/**
	 * Adds tag plus payload size for each present field, then the unknown fields. Example: ver=1,
	 * lang "en", state=0 gives 2 (tag + 1-byte varint) + 4 (tag + length byte + 2 bytes) + 2 = 8
	 * bytes, which is then cached.
	 */
	public int getSerializedSize()
	{
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		int k = 0;
		
		if ((bitField0_ & 1) == 1)
			k = 0 + CodedOutputStream.computeInt32Size(1, ver_);
		int l = k;
		if ((bitField0_ & 2) == 2)
			l = k + CodedOutputStream.computeBytesSize(2, getLangBytes());
		int i1 = l;
		if ((bitField0_ & 4) == 4)
			i1 = l + CodedOutputStream.computeInt32Size(3, state_);
		memoizedSerializedSize = i1 + getUnknownFields().getSerializedSize();
		return memoizedSerializedSize;
	}
	
	public int getState()
	{
		return state_;
	}
	
	public final UnknownFieldSet getUnknownFields()
	{
		return unknownFields;
	}

	public int getVer()
	{
		return ver_;
	}
	public boolean hasLang()
	{
		return (bitField0_ & 2) == 2;
	}
	public boolean hasState()
	{
		boolean flag = true;
		if ((bitField0_ & 4) != 4){
			flag = false;
		}
		return flag;
	}
	
	public boolean hasVer(){
		return (bitField0_ & 1) == 1;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
	{
		return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_FontReq_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$FontReq.class, InkPicbuffer$FontReq$Builder.class);
	}
	 
	 
	/**
	 * Only lang and state are checked, so ver may be absent. Once the verdict is cached, later
	 * calls return it without testing the bits again.
	 */
	public final boolean isInitialized()
	{
		boolean initialized = true;
		byte memoized = memoizedIsInitialized;
		if (memoized != -1)
		{
			if (memoized != 1)
				initialized = false;
		}	
		else if (!hasLang())
		{
			memoizedIsInitialized = 0;
			initialized = false;
		}
		else if (!hasState())
		{
			memoizedIsInitialized = 0;
			initialized = false;
		}
		else
			this.memoizedIsInitialized = 1;
		return initialized;		
	}
	
	public InkPicbuffer$FontReq$Builder newBuilderForType()
	{
		return newBuilder();
	}
	
	protected InkPicbuffer$FontReq$Builder newBuilderForType(
			GeneratedMessage.BuilderParent parent)
	{
		return new InkPicbuffer$FontReq$Builder(parent);
	}
	
	public InkPicbuffer$FontReq$Builder toBuilder()
	{
		return newBuilder(this);
	}

	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}
	/**
	 * Calling getSerializedSize first fills the size cache. Fields are then written in
	 * field-number order, followed by any unknown fields.
	 */
	public void writeTo(CodedOutputStream output)
			throws IOException {
		getSerializedSize();
		if ((this.bitField0_ & 0x1) == 1)
			output.writeInt32(1, this.ver_);
		if ((this.bitField0_ & 0x2) == 2)
			output.writeBytes(2, getLangBytes());
		if ((this.bitField0_ & 0x4) == 4)
			output.writeInt32(3, this.state_);
		getUnknownFields().writeTo(output);		
	}
}
