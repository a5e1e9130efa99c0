/*
 * Holds the count server's reply and moves it to and from the protobuf wire format. PARSER reads
 * bytes through the stream constructor, which fills the fields and presence bits tag by tag.
 * writeTo and getSerializedSize handle the same fields under the same presence checks, followed by
 * any unknown fields kept from parsing. The nested Builder collects values and hands them over in
 * buildPartial(), while the message itself offers only read access. A message counts as
 * initialized only if stat is present.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * The count server's answer to a TypeLogReq: stat=1 (required int32) and message=2 (optional string).
 */
public final class InkPicbuffer$TypeLogRes extends GeneratedMessage {
    /**
     * Every parse goes through the stream constructor; parsePartialFrom skips the required-field
     * check, which the library's parseFrom methods then apply.
     */
    public static final Parser<InkPicbuffer$TypeLogRes> PARSER = new AbstractParser<InkPicbuffer$TypeLogRes>() {
        public InkPicbuffer$TypeLogRes parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new InkPicbuffer$TypeLogRes(input, extensionRegistry);
        }
    };
    /**
     * Shared empty message with no presence bits set, used as the default for this type.
     */
    private static final InkPicbuffer$TypeLogRes defaultInstance = new InkPicbuffer$TypeLogRes();
    private final UnknownFieldSet unknownFields;
    private int bitField0_;
    private int stat_;
    private String message_ = "";

    private InkPicbuffer$TypeLogRes() {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private InkPicbuffer$TypeLogRes(Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private InkPicbuffer$TypeLogRes(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            // readTag() returns 0 at the end of input, which ends the loop.
            for (int tag; (tag = input.readTag()) != 0;) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field 2,
                // length-delimited (2 << 3 | 2).
                if (tag == 8) {
                    bitField0_ |= 1;
                    stat_ = input.readInt32();
                } else if (tag == 18) {
                    bitField0_ |= 2;
                    message_ = input.readString();
                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can still read what was parsed before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message has its unknown fields
            // set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static InkPicbuffer$TypeLogRes getDefaultInstance() {
        return defaultInstance;
    }

    public InkPicbuffer$TypeLogRes getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$TypeLogRes.class, Builder.class);
    }

    public Parser<InkPicbuffer$TypeLogRes> getParserForType() {
        return PARSER;
    }

    public boolean hasStat() {
        return (bitField0_ & 1) == 1;
    }

    public int getStat() {
        return stat_;
    }

    public boolean hasMessage() {
        return (bitField0_ & 2) == 2;
    }

    public String getMessage() {
        return message_;
    }

    @Override
    public final boolean isInitialized() {
        // stat is the only required field, so a reply without it fails both parseFrom and build().
        return hasStat();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (hasStat()) {
            output.writeInt32(1, stat_);
        }
        if (hasMessage()) {
            output.writeString(2, message_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Must mirror writeTo, with the same fields under the same hasX checks, or the size will
        // not match the bytes written. Example: stat = 0 alone takes 2 bytes (tag, value), while a
        // negative stat takes 11, because int32 negatives are written as 10-byte varints.
        int size = unknownFields.getSerializedSize();
        if (hasStat()) {
            size += CodedOutputStream.computeInt32Size(1, stat_);
        }
        if (hasMessage()) {
            size += CodedOutputStream.computeStringSize(2, message_);
        }
        return size;
    }

    public static InkPicbuffer$TypeLogRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed bytes and also when stat is missing.
        return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilder().setStat(stat_).setMessage(message_);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // The parent is ignored and the builder is created standalone.
        return newBuilder();
    }

    /**
     * Keeps its own presence bits (1 stat, 2 message) and copies them into the message at build
     * time.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> {
        private int bitField0_;
        private int stat_;
        private String message_ = "";

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_TypeLogRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$TypeLogRes.class, Builder.class);
        }

        public InkPicbuffer$TypeLogRes getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Builder clone() {
            // Copies the bits and values into a fresh builder; the message String is shared.
            Builder copy = newBuilder();
            copy.bitField0_ = bitField0_;
            copy.stat_ = stat_;
            copy.message_ = message_;
            return copy;
        }

        public InkPicbuffer$TypeLogRes build() {
            InkPicbuffer$TypeLogRes result = buildPartial();
            // Throws UninitializedMessageException when stat was never set.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public InkPicbuffer$TypeLogRes buildPartial() {
            InkPicbuffer$TypeLogRes result = new InkPicbuffer$TypeLogRes(this);
            result.bitField0_ = bitField0_;
            result.stat_ = stat_;
            result.message_ = message_;
            onBuilt();
            return result;
        }

        public final boolean isInitialized() {
            // Applies the same rule as the message: bit 1 (stat) must be set.
            return (bitField0_ & 1) == 1;
        }

        public Builder setStat(int value) {
            stat_ = value;
            bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setMessage(String value) {
            message_ = value;
            bitField0_ |= 2;
            onChanged();
            return this;
        }
    }
}
