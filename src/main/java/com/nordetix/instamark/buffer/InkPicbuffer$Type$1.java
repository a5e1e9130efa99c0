package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class InkPicbuffer$Type$1 extends AbstractParser<InkPicbuffer$Type> {
    public InkPicbuffer$Type parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new InkPicbuffer$Type(input, extensionRegistry);
    }
}
