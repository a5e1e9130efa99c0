package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parser behind InkPicbuffer$Font.PARSER: reads one Font through its stream constructor.
 */
final class InkPicbuffer$Font$1 extends AbstractParser<InkPicbuffer$Font> {
    public InkPicbuffer$Font parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new InkPicbuffer$Font(input, extensionRegistry);
    }
}
