/*
 * Parses protobuf wire bytes into a status code, a page address and an id kept as a string. Fields
 * missing from the input keep their defaults: 0 and empty strings.
 */
package com.nordetix.common.protocol.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * 更多应用页面地址：statusCode=1（10000 成功）, htmlUrl=2, maxId=3
 */
public final class MoreAppUrlResponse {
	private int statusCode;
	private String htmlUrl = "";
	private String maxId = "";

	public int getStatusCode() {
		return statusCode;
	}

	public String getHtmlUrl() {
		return htmlUrl;
	}

	public String getMaxId() {
		return maxId;
	}

	public static MoreAppUrlResponse parseFrom(byte[] data) throws IOException {
		MoreAppUrlResponse message = new MoreAppUrlResponse();
		CodedInputStream in = CodedInputStream.newInstance(data);
		// readTag returns 0 at the end of the input, which ends the loop. A field that appears
		// twice keeps its last value.
		for (int tag; (tag = in.readTag()) != 0;) {
			switch (WireFormat.getTagFieldNumber(tag)) {
			case 1:
				message.statusCode = in.readInt32();
				break;
			case 2:
				message.htmlUrl = in.readString();
				break;
			case 3:
				message.maxId = in.readString();
				break;
			default:
				// Unknown field numbers are skipped by their wire type instead of failing the
				// parse.
				in.skipField(tag);
			}
		}
		return message;
	}
}
