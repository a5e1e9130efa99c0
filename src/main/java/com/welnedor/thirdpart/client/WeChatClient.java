/*
 * Shares images to WeChat through the WeChat SDK, either to a chat session or to the timeline.
 * Here "auth" only registers the app id from the metadata with the SDK and records that locally;
 * there is no activity round-trip. doWallPost and onOauthResultReceive do nothing, so sharing goes
 * through sendToWechat. sendToWechat sends the image file path and attaches a 100x100 PNG
 * thumbnail.
 */
package com.welnedor.thirdpart.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.text.TextUtils;
import android.util.Log;

import com.welnedor.thirdpart.ThirdpartInfoKeeper;
import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;
import com.welnedor.thirdpart.client.callback.ThirdpartOperation;
import com.welnedor.thirdpart.utils.MetaDataGetter;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.ByteArrayOutputStream;

public class WeChatClient extends ThirdpartClient {

	private static final int THIRDPART_ID = ThirdpartId.WECHAT;
	private static final int WECHAT_THUMB_SIZE = 100;
	private IWXAPI api;
	private String appId;

	public WeChatClient(Activity activity) {
		super(activity);
		init();
	}

	/**
	 * Encodes the bitmap as PNG into a byte array and logs its length at error level. When
	 * needRecycle is true, the bitmap is recycled afterwards and must not be used again.
	 */
	public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.PNG, 100, output);
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(needRecycle){
				bitmap.recycle();
			}
		}
		Log.e("wechat", result.length + "");
		return result;
	}

	/**
	 * Request id is the type followed by the current milliseconds, such as "img" plus the millis.
	 * Calls within the same millisecond produce the same id.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * Scales to 100x100 whatever the source aspect ratio, then recycles the scaled copy after
	 * encoding.
	 */
	private byte[] createWechatThumbData(Bitmap image) {
		Bitmap thumbBitmap = getThumbBitmap(image, WECHAT_THUMB_SIZE,
				WECHAT_THUMB_SIZE);
		byte[] thumbData = bmpToByteArray(thumbBitmap, true);
		return thumbData;
	}

	private Bitmap getThumbBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	private void init() {
		MetaDataGetter getter = new MetaDataGetter();
		appId = getter.getWeChatInfo(mContext);
		api = WXAPIFactory.createWXAPI(mContext, appId, false);
	}

	@Override
	public void auth(RCThirdpartCallback listener) {
		// The result is reported synchronously; the validated flag is saved only on success, after
		// the listener has been called.
		if (api.registerApp(appId)) {
			listener.onOperationSuccess(THIRDPART_ID,
					ThirdpartOperation.OAUTH);
			ThirdpartInfoKeeper.saveWechatInfo(mContext);
		} else {
			listener.onOperactionFail(THIRDPART_ID, ThirdpartOperation.OAUTH);
		}
	}

	@Override
	public void deAuthorize(RCThirdpartCallback listener) {
		// Always reports success to the listener; the return of unregisterApp is not checked.
		api.unregisterApp();
		ThirdpartInfoKeeper.clearWechatInfo(mContext);
		listener.onOperationSuccess(THIRDPART_ID,
				ThirdpartOperation.DEAUTHORIZE);
	}

	@Override
	protected void doWallPost(String imagePath, String message) {
	}

	@Override
	public String getThirdpartId() {
		return null;
	}

	@Override
	public boolean isVlidated() {
		return ThirdpartInfoKeeper.isWechatVlidated(mContext);
	}

	@Override
	public void onOauthResultReceive(int requestCode, int resultCode,
			Intent data) {
	}

	public void sendToWechat(Bitmap image, String imagePath, String description,
			boolean isSharedToTimeline) {
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(imagePath);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// An empty description is left unset on the message.
		if (!TextUtils.isEmpty(description)) {
			msg.description = description;
		}

		msg.thumbData = createWechatThumbData(image);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		// true sends to the timeline; false sends to a chat session.
		req.scene = isSharedToTimeline ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}
}
