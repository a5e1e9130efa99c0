/*
 * Stand-in for the weather server, for tests, on 127.0.0.1 at a free port (url() is its base
 * address): getWeather.do parses the posted WeatherReq and answers the reading the test set
 * (degrees Celsius) as a WeatherRes in the requested unit (type "0" Fahrenheit). lastRequest is
 * the last request it parsed.
 */
package com.nordetix.instamark.server;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.nordetix.instamark.bean.TemperatureUnit;
import com.nordetix.instamark.buffer.InkPicbuffer;
import com.nordetix.instamark.buffer.InkPicbuffer$WeatherRes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class WeatherServer {
	public volatile DynamicMessage lastRequest;
	private final HttpServer server;
	private final int temp, min, max;

	public WeatherServer(int temp, int min, int max) throws IOException {
		this.temp = temp;
		this.min = min;
		this.max = max;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/InkpicWeb/external/getWeather.do", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Descriptors.Descriptor type = InkPicbuffer.getDescriptor().findMessageTypeByName("WeatherReq");
				DynamicMessage request = DynamicMessage.parseFrom(type, exchange.getRequestBody());
				lastRequest = request;
				boolean fahrenheit = String.valueOf(TemperatureUnit.TEMPLATE_UNIT_F).equals(request.getField(type.findFieldByName("type")));
				byte[] body = InkPicbuffer$WeatherRes.newBuilder().setStat(10000)
						.setTemp(degrees(WeatherServer.this.temp, fahrenheit))
						.setMin(degrees(WeatherServer.this.min, fahrenheit))
						.setMax(degrees(WeatherServer.this.max, fahrenheit)).build().toByteArray();
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	private static String degrees(int celsius, boolean fahrenheit) {
		return String.valueOf(fahrenheit ? Math.round(celsius * 9 / 5f + 32) : celsius);
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
