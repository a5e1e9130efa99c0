package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parser behind InkPicbuffer$TypeLogReq.PARSER: reads one TypeLogReq through its stream constructor.
 */
final class InkPicbuffer$TypeLogReq$1 extends AbstractParser<InkPicbuffer$TypeLogReq> {
    public InkPicbuffer$TypeLogReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new InkPicbuffer$TypeLogReq(input, extensionRegistry);
    }
}
