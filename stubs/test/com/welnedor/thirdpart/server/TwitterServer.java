/*
 * Stand-in for the Twitter sign-in service (OAuth 1.0a), for tests, on 127.0.0.1 at the given
 * port: request_token hands out a new request token, access_token trades it for a new access token
 * of user 1. Signatures are not checked.
 */
package com.welnedor.thirdpart.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class TwitterServer {
	private final HttpServer server;
	private int issued;

	public TwitterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/oauth/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				while (in.read() != -1) {
				}
				int n = ++issued;
				String body = exchange.getRequestURI().getPath().endsWith("request_token")
						? "oauth_token=request" + n + "&oauth_token_secret=rs" + n + "&oauth_callback_confirmed=true"
						: "oauth_token=1-access" + n + "&oauth_token_secret=as" + n + "&user_id=1&screen_name=user1";
				byte[] bytes = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
