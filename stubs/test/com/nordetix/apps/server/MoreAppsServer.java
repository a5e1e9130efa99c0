/*
 * Stand-in for the more-apps (cross-promotion) server, for tests, on a free port of 127.0.0.1 (the test
 * points AppConfig.SERVER_URL at getUrl()): url.do answers
 * the page address and the newest app id (MoreAppUrlResponse), page.html lists its apps for the app's
 * JS bridge, icon/N.png is a solid icon of app N.
 */
package com.nordetix.apps.server;

import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class MoreAppsServer {
	/** id, package, name of each app the page lists */
	public static final String[][] APPS = { { "1", "com.example.notes", "Notes" },
			{ "2", "com.example.puzzle", "Puzzle" }, { "3", "com.example.radio", "Radio" } };

	private final HttpServer server;
	private final String base;

	public MoreAppsServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = getUrl() + "/pbweb/moreapps/";
		server.createContext("/pbweb/moreapps/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath().substring("/pbweb/moreapps/".length());
				InputStream in = exchange.getRequestBody();
				while (in.read() != -1) {
				}
				byte[] body = path.equals("url.do") ? urlResponse() : path.equals("page.html") ? page()
						: path.startsWith("icon/") ? icon(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				OutputStream out = exchange.getResponseBody();
				if (body != null) {
					out.write(body);
				}
				out.close();
			}
		});
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private byte[] urlResponse() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		CodedOutputStream out = CodedOutputStream.newInstance(bytes);
		out.writeInt32(1, 10000);
		out.writeString(2, base + "page.html");
		out.writeString(3, APPS[APPS.length - 1][0]);
		out.flush();
		return bytes.toByteArray();
	}

	private byte[] page() {
		StringBuilder icons = new StringBuilder(), packages = new StringBuilder(), divs = new StringBuilder();
		StringBuilder list = new StringBuilder();
		for (String[] app : APPS) {
			String sep = icons.length() == 0 ? "" : "|";
			icons.append(sep).append(base).append("icon/").append(app[0]).append(".png");
			packages.append(sep).append(app[1]);
			divs.append(sep).append("app").append(app[0]);
			list.append("<div id='app").append(app[0]).append("' onclick=\"more_js_inf.startApplication('")
					.append(app[1]).append("','").append(app[0]).append("')\"><img/> ").append(app[2])
					.append("</div>\n");
		}
		return ("<html><head><script>\n"
				+ "function showImage(div, path) { document.querySelector('#' + div + ' img').src = 'file://' + path; }\n"
				+ "function installed(div) { document.getElementById(div).className = 'installed'; }\n"
				+ "window.onload = function() { more_js_inf.getImagePath('" + icons + "', '" + divs + "');"
				+ " more_js_inf.isApplicationInstalled('" + packages + "', '" + divs + "'); };\n"
				+ "</script></head><body>\n" + list + "</body></html>\n").getBytes();
	}

	private static byte[] icon(int id) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB(id / (float) APPS.length, 0.6f, 0.9f);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return bytes.toByteArray();
	}
}
