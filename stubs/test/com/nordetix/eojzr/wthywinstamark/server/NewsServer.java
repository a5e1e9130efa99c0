/*
 * Stand-in for the news server (an outside server, not rebuilt), for tests and runs on this machine only:
 * /news/<category> answers a plain HTML page of the headlines in <category>.txt of a data folder, one a line;
 * a category without a file answers 404.
 */
package com.nordetix.eojzr.wthywinstamark.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NewsServer {

	private final File dataDir;
	private final HttpServer server;

	/** Port 0 takes a free port: point AppConfig.SERVER_URL at getUrl(). */
	public NewsServer(File dataDir, int port) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/news/", this::page);
	}

	/** For runs: serves the data folder given on 127.0.0.1:18080, the app's server_url. */
	public static void main(String[] args) throws IOException {
		new NewsServer(new File(args[0]), 18080).start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void page(HttpExchange exchange) throws IOException {
		String category = exchange.getRequestURI().getPath().substring("/news/".length());
		File file = new File(dataDir, category + ".txt");
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		StringBuilder html = new StringBuilder("<html><head><meta charset='utf-8'></head><body><ul>\n");
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			html.append("<li>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</li>\n");
		}
		byte[] body = html.append("</ul></body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
