/*
 * Stand-in for the usage count server, for tests, on 127.0.0.1 at a free port (url() is its base
 * address): saveTypeLog.do parses each posted TypeLogReq, keeps it in logs and answers a TypeLogRes
 * (stat 10000 and the number kept).
 */
package com.nordetix.instamark.server;

import com.nordetix.instamark.buffer.InkPicbuffer$TypeLogReq;
import com.nordetix.instamark.buffer.InkPicbuffer$TypeLogRes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CountServer {
	public final List<InkPicbuffer$TypeLogReq> logs = new CopyOnWriteArrayList<InkPicbuffer$TypeLogReq>();
	private final HttpServer server;

	public CountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/InkpicWeb/external/saveTypeLog.do", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				logs.add(InkPicbuffer$TypeLogReq.parseFrom(exchange.getRequestBody()));
				byte[] body = InkPicbuffer$TypeLogRes.newBuilder().setStat(10000)
						.setMessage("kept " + logs.size()).build().toByteArray();
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
