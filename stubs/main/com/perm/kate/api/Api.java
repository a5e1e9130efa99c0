/*
 * Stand-in for the VK API client (a sign-in and share service that is not part of the app). The
 * service can't be reached: the wall upload calls fail with an IOException. unregisterDevice only
 * needs the signed-in user's token, and fails without one as the service does.
 */
package com.perm.kate.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;

public class Api {

	public Api(String accessToken, String appId) {
	}

	public void unregisterDevice(String token) throws IOException, JSONException {
		if (token == null) {
			throw new IOException("VK: no access token");
		}
	}

	public String photosGetWallUploadServer(Long userId, Long groupId) throws IOException, JSONException {
		throw new IOException("VK is not available");
	}

	public ArrayList<Photo> saveWallPhoto(String server, String photo, String hash, Long userId, Long groupId)
			throws IOException, JSONException {
		throw new IOException("VK is not available");
	}

	public long createWallPost(long ownerId, String text, Collection<String> attachments, String export,
			boolean friendsOnly, boolean fromGroup, boolean signed, String lat, String lon, Long publishDate,
			Long postId, String captcha) throws IOException, JSONException {
		throw new IOException("VK is not available");
	}
}
