/*
 * Holds one immutable record of integer and text fields plus a repeated list of InkPicbuffer$Font
 * messages, and converts it to and from the protocol buffers wire format. All parsing goes through
 * PARSER or the static parseFrom variants, which run the stream constructor. That constructor
 * fills the fields, sets one presence bit per scalar field in bitField0_, and freezes the font
 * list. Text fields are stored as either String or ByteString, and the paired getters switch
 * between the two forms when asked. getSerializedSize computes and caches the encoded length, and
 * writeTo emits the present fields in ascending field number, followed by any unknown fields kept
 * from parsing.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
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

public final class InkPicbuffer$Mark extends GeneratedMessage implements
		InkPicbuffer$MarkOrBuilder {
	public static final int ID_FIELD_NUMBER = 1;
	/**
	 * Every parseFrom and parseDelimitedFrom overload delegates here. AbstractParser's parse
	 * methods call parsePartialFrom and then reject a result whose isInitialized is false, so a
	 * missing required field fails there rather than inside the constructor.
	 */
	public static Parser<InkPicbuffer$Mark> PARSER = new AbstractParser<InkPicbuffer$Mark>() {
		public InkPicbuffer$Mark parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new InkPicbuffer$Mark(input, extensionRegistry);
		}
	};
	public static final int SIZE_FIELD_NUMBER = 8;
	public static final int MD5_FIELD_NUMBER = 9;
	public static final int WURL_FIELD_NUMBER = 10;
	public static final int WMD5_FIELD_NUMBER = 11;
	public static final int WSIZE_FIELD_NUMBER = 12;
	public static final int FLIST_FIELD_NUMBER = 13;
	private static final long serialVersionUID = 0L;
	private static final InkPicbuffer$Mark defaultInstance;
	public static final int TID_FIELD_NUMBER = 2;
	public static final int VER_FIELD_NUMBER = 3;
	public static final int NAME_FIELD_NUMBER = 4;
	public static final int URL_FIELD_NUMBER = 5;
	public static final int PURL_FIELD_NUMBER = 6;
	public static final int SORT_FIELD_NUMBER = 7;
	/**
	 * Presence flags: scalar field n uses bit 1 << (n - 1), so md5 (field 9) is 0x100 = 256. The
	 * font list has no bit of its own.
	 */
	int bitField0_;
	int id_;
	int tid_;
	/**
	 * Each text field holds either a String or a ByteString; the getters below replace the stored
	 * form with the other one on demand.
	 */
	Object ver_;
	Object name_;
	Object url_;
	Object purl_;
	int sort_;
	int size_;
	Object md5_;
	Object wurl_;
	Object wmd5_;
	Object wsize_;
	List<InkPicbuffer$Font> flist_;
	private final UnknownFieldSet unknownFields;
	/**
	 * Memo for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
	 */
	private byte memoizedIsInitialized;
	/**
	 * -1 means not yet computed; nothing in this class resets it, so it assumes the field values
	 * do not change after construction.
	 */
	private int memoizedSerializedSize;

	static {
		// The noInit constructor leaves the text fields and the list at null, so initFields must
		// run before the instance is handed out.
		defaultInstance = new InkPicbuffer$Mark(true);
		defaultInstance.initFields();
	}

	private InkPicbuffer$Mark(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		// Defaults are set first, so a field absent from the input keeps its default and its
		// presence bit stays clear.
		initFields();
		// Local flag 0x1000 records whether flist_ has already been replaced with a private
		// ArrayList during this parse.
		int mutableBits = 0;
		com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet
				.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag is the field number shifted left by three, ORed with the wire type. For
				// example, 8 = 1<<3 | 0 is id as a varint, 26 = 3<<3 | 2 is ver as
				// length-delimited bytes, and 0 signals the end of input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8:
					this.bitField0_ |= 1;
					this.id_ = input.readInt32();
					break;
				case 16:
					this.bitField0_ |= 2;
					this.tid_ = input.readInt32();
					break;
				case 26:
					this.bitField0_ |= 4;
					// Text is kept as raw bytes without UTF-8 validation; decoding waits until the
					// String getter is called.
					this.ver_ = input.readBytes();
					break;
				case 34:
					this.bitField0_ |= 8;
					this.name_ = input.readBytes();
					break;
				case 42:
					this.bitField0_ |= 16;
					this.url_ = input.readBytes();
					break;
				case 50:
					this.bitField0_ |= 32;
					this.purl_ = input.readBytes();
					break;
				case 56:
					this.bitField0_ |= 64;
					this.sort_ = input.readInt32();
					break;
				case 64:
					this.bitField0_ |= 128;
					this.size_ = input.readInt32();
					break;
				case 74:
					this.bitField0_ |= 256;
					this.md5_ = input.readBytes();
					break;
				case 82:
					this.bitField0_ |= 512;
					this.wurl_ = input.readBytes();
					break;
				case 90:
					this.bitField0_ |= 1024;
					this.wmd5_ = input.readBytes();
					break;
				case 98:
					this.bitField0_ |= 2048;
					this.wsize_ = input.readBytes();
					break;
				// 106 = 13<<3 | 2. Each occurrence appends one Font, so repeated entries
				// accumulate in input order.
				case 106:
					// replace the shared empty list with a mutable one on the first element
					if ((mutableBits & 0x1000) != 4096) {
						this.flist_ = new ArrayList<InkPicbuffer$Font>();
						mutableBits |= 4096;
					}
					this.flist_.add((InkPicbuffer$Font) input.readMessage(InkPicbuffer$Font.PARSER, extensionRegistry));
					break;
				default:
					// Unlisted tags, including known field numbers with an unexpected wire type,
					// are kept for re-emission. A false result, as for an end-group tag, ends the
					// loop.
					if (!parseUnknownField(input, unknownFieldsBuilder,
							extensionRegistry, tag))
						done = true;
					break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message is attached to the exception so a caller can see what was
			// read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(
					e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so even an unfinished message attached to an
			// exception has a read-only font list and a built unknown-field set.
			if ((mutableBits & 0x1000) == 4096)
				this.flist_ = Collections.unmodifiableList(this.flist_);
			this.unknownFields = unknownFieldsBuilder.build();
			makeExtensionsImmutable();
		}
	}

	InkPicbuffer$Mark(
			com.google.protobuf.GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Skips initFields; the flag value is never read.
	 */
	private InkPicbuffer$Mark(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	public static InkPicbuffer$Mark getDefaultInstance() {
		return defaultInstance;
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Mark_descriptor;
	}

	/**
	 * Resets values only and leaves bitField0_ alone, so has-methods still report just the fields
	 * that were actually read.
	 */
	private void initFields() {
		this.id_ = 0;
		this.tid_ = 0;
		this.ver_ = "";
		this.name_ = "";
		this.url_ = "";
		this.purl_ = "";
		this.sort_ = 0;
		this.size_ = 0;
		this.md5_ = "";
		this.wurl_ = "";
		this.wmd5_ = "";
		this.wsize_ = "";
		// A shared immutable empty list; the parser swaps in its own list before the first add.
		this.flist_ = Collections.emptyList();
	}

	public static InkPicbuffer$Mark$Builder newBuilder() {
		return InkPicbuffer$Mark$Builder.create();
	}

	public static InkPicbuffer$Mark$Builder newBuilder(
			InkPicbuffer$Mark prototype) {
		// Copies the prototype's values into a fresh builder; toBuilder goes through here.
		return newBuilder().mergeFrom(prototype);
	}

	public static InkPicbuffer$Mark parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		// Reads a varint length prefix, then exactly that many bytes as one Mark; returns null if
		// the stream is already at its end.
		return PARSER.parseDelimitedFrom(input);
	}

	public static InkPicbuffer$Mark parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseDelimitedFrom(input, extensionRegistry);
	}

	public static InkPicbuffer$Mark parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static InkPicbuffer$Mark parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static InkPicbuffer$Mark parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static InkPicbuffer$Mark parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static InkPicbuffer$Mark parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input);
	}

	public static InkPicbuffer$Mark parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(input, extensionRegistry);
	}

	public static InkPicbuffer$Mark parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static InkPicbuffer$Mark parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public InkPicbuffer$Mark getDefaultInstanceForType() {
		return defaultInstance;
	}

	public InkPicbuffer$Font getFlist(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0 to getFlistCount() - 1.
		return this.flist_.get(index);
	}

	public int getFlistCount() {
		return this.flist_.size();
	}

	public List<InkPicbuffer$Font> getFlistList() {
		// Returns the stored list itself, not a copy; after parsing, it is an unmodifiable view.
		return this.flist_;
	}

	public InkPicbuffer$FontOrBuilder getFlistOrBuilder(int index) {
		return (InkPicbuffer$FontOrBuilder) this.flist_.get(index);
	}

	public List<? extends InkPicbuffer$FontOrBuilder> getFlistOrBuilderList() {
		return this.flist_;
	}

	public int getId() {
		return this.id_;
	}

	public String getMd5() {
		// A ByteString is decoded on every call until it proves to be valid UTF-8, and only then
		// is the String cached. Invalid bytes therefore stay stored unchanged for getMd5Bytes.
		Object ref = this.md5_;
		if (ref instanceof String)
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.md5_ = str;
		return str;
	}

	public ByteString getMd5Bytes() {
		// The reverse swap: a String is encoded to UTF-8 once, and getSerializedSize and writeTo
		// then reuse those bytes.
		Object ref = this.md5_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.md5_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public String getName() {
		// Same lazy swap as getMd5: the String is cached only when the bytes are valid UTF-8.
		Object ref = this.name_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.name_ = str;
		return str;
	}

	public ByteString getNameBytes() {
		Object ref = this.name_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.name_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public Parser<InkPicbuffer$Mark> getParserForType() {
		return PARSER;
	}

	public String getPurl() {
		Object ref = this.purl_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.purl_ = str;
		return str;
	}

	public ByteString getPurlBytes() {
		Object ref = this.purl_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.purl_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public int getSerializedSize() {
		// A cached -1 means not yet computed; once computed, every later call returns the stored
		// total.
		int j = this.memoizedSerializedSize;
		if (j != -1)
			return j;
		int i = 0;
		// Each present field adds its tag plus its encoded value. For example, id = 5 costs 1 tag
		// byte plus 1 value byte = 2, while a negative int32 is sign-extended to a 10-byte varint.
		if ((0x1 & this.bitField0_) == 1)
			i = 0 + CodedOutputStream.computeInt32Size(1, this.id_);
		if ((0x2 & this.bitField0_) == 2)
			i += CodedOutputStream.computeInt32Size(2, this.tid_);
		// Calling getVerBytes here also switches ver_ to its ByteString form, which writeTo then
		// reuses.
		if ((0x4 & this.bitField0_) == 4)
			i += CodedOutputStream.computeBytesSize(3, getVerBytes());
		if ((0x8 & this.bitField0_) == 8)
			i += CodedOutputStream.computeBytesSize(4, getNameBytes());
		if ((0x10 & this.bitField0_) == 16)
			i += CodedOutputStream.computeBytesSize(5, getUrlBytes());
		if ((0x20 & this.bitField0_) == 32)
			i += CodedOutputStream.computeBytesSize(6, getPurlBytes());
		if ((0x40 & this.bitField0_) == 64)
			i += CodedOutputStream.computeInt32Size(7, this.sort_);
		if ((0x80 & this.bitField0_) == 128)
			i += CodedOutputStream.computeInt32Size(8, this.size_);
		if ((0x100 & this.bitField0_) == 256)
			i += CodedOutputStream.computeBytesSize(9, getMd5Bytes());
		if ((0x200 & this.bitField0_) == 512)
			i += CodedOutputStream.computeBytesSize(10, getWurlBytes());
		if ((0x400 & this.bitField0_) == 1024)
			i += CodedOutputStream.computeBytesSize(11, getWmd5Bytes());
		if ((0x800 & this.bitField0_) == 2048)
			i += CodedOutputStream.computeBytesSize(12, getWsizeBytes());
		// Each font adds its own tag, length prefix and body; an empty list adds nothing.
		for (int k = 0; k < this.flist_.size(); ++k)
			i += CodedOutputStream.computeMessageSize(13, (MessageLite) this.flist_.get(k));
		// Unknown fields kept from parsing count toward the size because writeTo emits them too.
		i += getUnknownFields().getSerializedSize();
		this.memoizedSerializedSize = i;
		return i;
	}

	public int getSize() {
		return this.size_;
	}

	public int getSort() {
		return this.sort_;
	}

	public int getTid() {
		return this.tid_;
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	public String getUrl() {
		Object ref = this.url_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.url_ = str;
		return str;
	}

	public ByteString getUrlBytes() {
		Object ref = this.url_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.url_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public String getVer() {
		Object ref = this.ver_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.ver_ = str;
		return str;
	}

	public ByteString getVerBytes() {
		Object ref = this.ver_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.ver_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public String getWmd5() {
		Object ref = this.wmd5_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.wmd5_ = str;
		return str;
	}

	public ByteString getWmd5Bytes() {
		Object ref = this.wmd5_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.wmd5_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public String getWsize() {
		Object ref = this.wsize_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.wsize_ = str;
		return str;
	}

	public ByteString getWsizeBytes() {
		Object ref = this.wsize_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.wsize_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public String getWurl() {
		Object ref = this.wurl_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.wurl_ = str;
		return str;
	}

	public ByteString getWurlBytes() {
		Object ref = this.wurl_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString
					.copyFromUtf8((String) ref);
			this.wurl_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	public boolean hasId() {
		// tid (field 2) uses 0x2, ver (field 3) uses 0x4, and so on up to wsize (field 12) at
		// 0x800.
		return (0x1 & this.bitField0_) == 1;
	}

	public boolean hasMd5() {
		return (0x100 & this.bitField0_) == 256;
	}

	public boolean hasName() {
		return (0x8 & this.bitField0_) == 8;
	}

	public boolean hasPurl() {
		return (0x20 & this.bitField0_) == 32;
	}

	public boolean hasSize() {
		return (0x80 & this.bitField0_) == 128;
	}

	/**
	 * sort, wurl, wmd5 and wsize have presence bits but are not required by isInitialized.
	 */
	public boolean hasSort() {
		return (0x40 & this.bitField0_) == 64;
	}

	public boolean hasTid() {
		return (0x2 & this.bitField0_) == 2;
	}

	public boolean hasUrl() {
		return (0x10 & this.bitField0_) == 16;
	}

	public boolean hasVer() {
		return (0x4 & this.bitField0_) == 4;
	}

	public boolean hasWmd5() {
		return (0x400 & this.bitField0_) == 1024;
	}

	public boolean hasWsize() {
		return (0x800 & this.bitField0_) == 2048;
	}

	public boolean hasWurl() {
		return (0x200 & this.bitField0_) == 512;
	}

	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection-based field access in GeneratedMessage uses this table, bound to this class
		// and its builder.
		return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_Mark_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						InkPicbuffer$Mark.class,
						InkPicbuffer$Mark$Builder.class);
	}

	public final boolean isInitialized() {
		byte b = this.memoizedIsInitialized;
		if (b != -1)
			return b == 1;
		// The required fields are id, tid, ver, name, url, purl, size and md5; if any one is
		// missing, 0 is cached and false is returned.
		if (!hasId()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasTid()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasVer()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasName()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUrl()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasPurl()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasSize()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasMd5()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		// Every nested font must itself be initialized; an empty list passes.
		for (int i = 0; i < getFlistCount(); ++i) {
			if (getFlist(i).isInitialized()) {
				continue;
			}
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	public InkPicbuffer$Mark$Builder newBuilderForType() {
		return newBuilder();
	}

	protected InkPicbuffer$Mark$Builder newBuilderForType(
			GeneratedMessage.BuilderParent parent) {
		// The parent lets the new builder notify an enclosing builder when it changes.
		return new InkPicbuffer$Mark$Builder(parent);
	}

	public InkPicbuffer$Mark$Builder toBuilder() {
		return newBuilder(this);
	}

	protected Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	public void writeTo(CodedOutputStream output)
			throws IOException {
		// Runs first so the size cache is filled and the text fields are already in ByteString
		// form before any bytes are written.
		getSerializedSize();
		// Only fields whose presence bit is set are written, in ascending field number; reading
		// them back with the stream constructor sets the same bits.
		if ((0x1 & this.bitField0_) == 1)
			output.writeInt32(1, this.id_);
		if ((0x2 & this.bitField0_) == 2)
			output.writeInt32(2, this.tid_);
		if ((0x4 & this.bitField0_) == 4)
			output.writeBytes(3, getVerBytes());
		if ((0x8 & this.bitField0_) == 8)
			output.writeBytes(4, getNameBytes());
		if ((0x10 & this.bitField0_) == 16)
			output.writeBytes(5, getUrlBytes());
		if ((0x20 & this.bitField0_) == 32)
			output.writeBytes(6, getPurlBytes());
		if ((0x40 & this.bitField0_) == 64)
			output.writeInt32(7, this.sort_);
		if ((0x80 & this.bitField0_) == 128)
			output.writeInt32(8, this.size_);
		if ((0x100 & this.bitField0_) == 256)
			output.writeBytes(9, getMd5Bytes());
		if ((0x200 & this.bitField0_) == 512)
			output.writeBytes(10, getWurlBytes());
		if ((0x400 & this.bitField0_) == 1024)
			output.writeBytes(11, getWmd5Bytes());
		if ((0x800 & this.bitField0_) == 2048)
			output.writeBytes(12, getWsizeBytes());
		// Each font is written as field 13, with a length prefix taken from its own
		// getSerializedSize.
		for (int i = 0; i < this.flist_.size(); ++i)
			output.writeMessage(13, (MessageLite) this.flist_.get(i));
		// Unknown fields always come last, whatever their position in the original input.
		getUnknownFields().writeTo(output);
	}
}
