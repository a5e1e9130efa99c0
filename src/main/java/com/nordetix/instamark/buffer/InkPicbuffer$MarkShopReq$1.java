package com.nordetix.instamark.buffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class InkPicbuffer$MarkShopReq$1 extends AbstractParser<InkPicbuffer$MarkShopReq> {
    public InkPicbuffer$MarkShopReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new InkPicbuffer$MarkShopReq(input, extensionRegistry);
    }
}
