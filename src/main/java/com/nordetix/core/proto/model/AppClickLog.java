/*
 * Turns a click record of eight fields into protobuf wire bytes. Builder fills one instance, and
 * toByteArray writes two int32 fields and six strings in field-number order.
 */
package com.nordetix.core.proto.model;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 更多应用点击日志：rcadId=1, packageName=2, country=3, osVersion=4, clickedAppId=5,
 * macAddress=6, model=7, brand=8
 */
public final class AppClickLog {
	private int rcadId;
	private String packageName;
	private String country;
	private String osVersion;
	private int clickedAppId;
	private String macAddress;
	private String model;
	private String brand;

	public static Builder newBuilder() {
		return new Builder();
	}

	public byte[] toByteArray() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream out = CodedOutputStream.newInstance(bytes);
			// Every field is written on each call, zero ids included, in order 1 to 8.
			out.writeInt32(1, rcadId);
			out.writeString(2, packageName);
			out.writeString(3, country);
			out.writeString(4, osVersion);
			out.writeInt32(5, clickedAppId);
			out.writeString(6, macAddress);
			out.writeString(7, model);
			out.writeString(8, brand);
			out.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			// The write methods declare IOException. Writing to an in-memory stream is rethrown
			// unchecked, so callers handle no checked exception.
			throw new RuntimeException(e);
		}
	}

	public static final class Builder {
		/**
		 * The builder keeps one message for its whole life, and every setter changes it in place.
		 */
		private final AppClickLog message = new AppClickLog();

		public Builder setRcadId(int value) {
			message.rcadId = value;
			return this;
		}

		public Builder setPackageName(String value) {
			message.packageName = value;
			return this;
		}

		public Builder setCountry(String value) {
			message.country = value;
			return this;
		}

		public Builder setOsVersion(String value) {
			message.osVersion = value;
			return this;
		}

		public Builder setClickedAppId(int value) {
			message.clickedAppId = value;
			return this;
		}

		public Builder setMacAddress(String value) {
			message.macAddress = value;
			return this;
		}

		public Builder setModel(String value) {
			message.model = value;
			return this;
		}

		public Builder setBrand(String value) {
			message.brand = value;
			return this;
		}

		/**
		 * Hands out that same object, so setter calls made after build still change the built log.
		 */
		public AppClickLog build() {
			return message;
		}
	}
}
