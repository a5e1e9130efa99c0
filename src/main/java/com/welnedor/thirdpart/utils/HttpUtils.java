/*
 * HTTP helpers for multipart uploads. uploadFile posts one file and reads the body of a 200
 * response into a string through convertStreamToString. I/O failures come out as the original
 * IOException without being declared, through sneakyThrow.
 */
package com.welnedor.thirdpart.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpUtils {
	/**
	 * Used for both the connection timeout and the socket read timeout, in milliseconds.
	 */
	private static final int TIMEOUT_TIME = 10000;

	public static String convertStreamToString(InputStream is) {
		InputStreamReader isr = new InputStreamReader(is);
		StringWriter sw = new StringWriter();
		char[] buffer = new char[1024];
		try {
			// Reads in chunks of up to 1024 chars, decoding with the platform default charset,
			// until read returns -1 at end of stream.
			for (int n; (n = isr.read(buffer)) != -1;)
				sw.write(buffer, 0, n);
			is.close();
		} catch (IOException e) {
			throw HttpUtils.<RuntimeException> sneakyThrow(e);
		}
		return sw.toString();
	}

	public static String uploadFile(String url, String filePath,
			String paramterName) {
		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_TIME);
		HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_TIME);

		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		HttpPost httppost = new HttpPost(url);
		MultipartEntity reqEntity = new MultipartEntity();
		File file = new File(filePath);
		// The file is sent as a single part named by paramterName, so the server must expect that
		// field name.
		reqEntity.addPart(paramterName, new FileBody(file));
		httppost.setEntity(reqEntity);
		try {
			HttpResponse response = httpclient.execute(httppost);
			// Any status other than 200 skips reading the body and ends at the null return below.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return convertStreamToString(response.getEntity().getContent());
			}
		} catch (IOException e) {
			throw HttpUtils.<RuntimeException> sneakyThrow(e);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		// A null result means the server answered with a status other than 200, not that an I/O
		// error happened.
		return null;
	}

	// Passes a checked exception on to the caller without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so t is thrown as it is. The RuntimeException return
		// type only lets callers write "throw".
		throw (T) t;
	}
}
