/*
 * Sends a byte body by HTTP POST with 10-second connect and read timeouts and reads the whole
 * reply into memory. Any failure, including a non-200 status, comes back as IOException.
 */
package com.nordetix.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request body (a serialized protobuf message) and returns the response body.
 */
public class HttpUtils {

	private static final int TIMEOUT_TIME = 10000;

	public static byte[] post(String url, byte[] data) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_TIME);
			conn.setReadTimeout(TIMEOUT_TIME);
			// setDoOutput has to be set before getOutputStream, which opens the request body.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// A status other than 200 becomes an IOException carrying the code and the URL, so
			// callers deal with one failure type.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toByteArray();
		} finally {
			// disconnect runs on success and on failure alike.
			conn.disconnect();
		}
	}
}
