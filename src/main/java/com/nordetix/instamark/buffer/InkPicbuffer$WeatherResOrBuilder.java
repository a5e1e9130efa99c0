package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface InkPicbuffer$WeatherResOrBuilder extends MessageOrBuilder {

	// required int32 stat = 1;
	boolean hasStat();

	int getStat();

	// optional string mess = 2;
	boolean hasMess();

	String getMess();

	ByteString getMessBytes();

	// required string temp = 3;
	boolean hasTemp();

	String getTemp();

	ByteString getTempBytes();

	// optional string max = 4;
	boolean hasMax();

	String getMax();

	ByteString getMaxBytes();

	// optional string min = 5;
	boolean hasMin();

	String getMin();

	ByteString getMinBytes();

	// optional string icon = 6;
	boolean hasIcon();

	String getIcon();

	ByteString getIconBytes();

	// optional string winds = 7;
	boolean hasWinds();

	String getWinds();

	ByteString getWindsBytes();

	// optional string humi = 8;
	boolean hasHumi();

	String getHumi();

	ByteString getHumiBytes();

	// optional string press = 9;
	boolean hasPress();

	String getPress();

	ByteString getPressBytes();

	// optional string rise = 10;
	boolean hasRise();

	String getRise();

	ByteString getRiseBytes();

	// optional string set = 11;
	boolean hasSet();

	String getSet();

	ByteString getSetBytes();
}
