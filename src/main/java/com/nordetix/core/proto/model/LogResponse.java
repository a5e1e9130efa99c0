/*
 * Reads field 1, the status code, out of protobuf wire bytes. Other fields are skipped, and
 * toString shows the code.
 */
package com.nordetix.core.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * 日志上报结果：statusCode=1
 */
public final class LogResponse {
	private int statusCode;

	public static LogResponse parseFrom(byte[] data) throws IOException {
		LogResponse message = new LogResponse();
		CodedInputStream in = CodedInputStream.newInstance(data);
		for (int tag; (tag = in.readTag()) != 0;) {
			if (WireFormat.getTagFieldNumber(tag) == 1) {
				// A missing field leaves statusCode at 0, and a repeated field keeps its last
				// value.
				message.statusCode = in.readInt32();
			} else {
				in.skipField(tag);
			}
		}
		return message;
	}

	@Override
	public String toString() {
		return "LogResponse{statusCode=" + statusCode + "}";
	}
}
