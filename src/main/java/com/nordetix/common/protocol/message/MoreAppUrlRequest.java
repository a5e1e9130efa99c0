/*
 * Turns a request of five fields into protobuf wire bytes with CodedOutputStream. Builder sets the
 * fields on one instance, and toByteArray writes them in field-number order.
 */
package com.nordetix.common.protocol.message;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 请求更多应用页面地址：appId=1, language=2, platform=3, appVersion=4, requestType=5
 */
public final class MoreAppUrlRequest {
	private int appId;
	private String language;
	private int platform;
	private String appVersion;
	private int requestType;

	public static Builder newBuilder() {
		return new Builder();
	}

	public byte[] toByteArray() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream out = CodedOutputStream.newInstance(bytes);
			// Every field is written on each call, zeros included, in order 1 to 5.
			out.writeInt32(1, appId);
			out.writeString(2, language);
			out.writeInt32(3, platform);
			out.writeString(4, appVersion);
			out.writeInt32(5, requestType);
			out.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			// CodedOutputStream's write methods declare IOException, so the exception is rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	public static final class Builder {
		private final MoreAppUrlRequest message = new MoreAppUrlRequest();

		public Builder setAppId(int value) {
			message.appId = value;
			return this;
		}

		public Builder setLanguage(String value) {
			message.language = value;
			return this;
		}

		public Builder setPlatform(int value) {
			message.platform = value;
			return this;
		}

		public Builder setAppVersion(String value) {
			message.appVersion = value;
			return this;
		}

		public Builder setRequestType(int value) {
			message.requestType = value;
			return this;
		}

		/**
		 * Returns the builder's own instance, not a copy, so later setter calls still change a
		 * message already built.
		 */
		public MoreAppUrlRequest build() {
			return message;
		}
	}
}
