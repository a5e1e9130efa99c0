package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class InkPicbuffer$MarkShopRes$1 extends AbstractParser<InkPicbuffer$MarkShopRes> {
    public InkPicbuffer$MarkShopRes parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new InkPicbuffer$MarkShopRes(input, extensionRegistry);
    }
}
