/*
 * Turns a pushed JSON payload into a system notification. On Android O and later it first creates
 * the channel, then reads the payload, builds a plain or big-picture notification by displayType,
 * and by pushType decides whether to post it and what a tap opens. The notification id is the
 * pushType, so a new push of the same type replaces the previous one. A payload that fails to
 * parse or lacks a required key is logged and nothing is posted.
 */
package com.nordetix.instamark.gcm.broadcast;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.nordetix.app.instamark.R;
import com.nordetix.net.BitmapLoader;
import com.nordetix.net.NetworkUtils;
import com.nordetix.instamark.data.CategoryChecker;
import com.nordetix.eojzr.wthywinstamark.ui.Main2Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppGcmService extends IntentService {

	/**
	 * The same id is used to create the channel and in each builder, so the two stay matched.
	 */
	private static final String CHANNEL_ID = "push";

	private Context serviceContext = null;

    /**
     * The system needs this public no-argument constructor to create the service; the name labels
     * the IntentService worker thread.
     */
    public InAppGcmService() {
        super("InAppGcmService");
    }

    public InAppGcmService(String name) {
		super(name);
	}

	/**
	 * Builds and shows a notification from the pushed JSON payload.
	 */
	@Override
    protected void onHandleIntent(Intent intent) {
		// onHandleIntent runs on the IntentService worker thread, so the blocking bitmap downloads
		// below do not stall the main thread.
		serviceContext = this;
		NotificationManager notificationManager = (NotificationManager) serviceContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists has no effect, so repeating this on every push
		// does no harm.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		try {
			// displayType, iconUrl, title, desc and pushType must be present or JSONException is
			// thrown; pictureUrl is optional and stays null without it.
			JSONObject payload = new JSONObject(intent.getStringExtra("extra"));
			int displayType = payload.getInt("displayType");
			String iconUrl = payload.getString("iconUrl");
			String title = payload.getString("title");
			String desc = payload.getString("desc");
			String pictureUrl = null;
			if (payload.has("pictureUrl")) {
				pictureUrl = payload.getString("pictureUrl");
			}
			Notification notification = null;
			// Type 1 is a plain notification with a large icon; type 2 adds a big-picture style
			// with the downloaded picture. Both close on tap and use the default sound, vibration
			// and lights.
			if(1 == displayType){
				Bitmap largeIcon = BitmapLoader.loadBitmap(serviceContext, iconUrl); 
				notification = new NotificationCompat.Builder(serviceContext, CHANNEL_ID)
								.setLargeIcon(largeIcon)
								.setTicker(title)
								.setContentTitle(title)
								.setContentText(desc).setAutoCancel(true)
								.setDefaults(Notification.DEFAULT_ALL).build();
			} else if(2 == displayType){
				Bitmap largeIcon = BitmapLoader.loadBitmap(serviceContext, iconUrl);
				Bitmap picture = BitmapLoader.loadBitmap(serviceContext, pictureUrl);
				NotificationCompat.BigPictureStyle bigPic = new NotificationCompat.BigPictureStyle();
				bigPic.setBigContentTitle(title);
				bigPic.setSummaryText(desc);
				bigPic.bigLargeIcon(largeIcon);
				bigPic.bigPicture(picture);
				
				notification = new NotificationCompat.Builder(serviceContext, CHANNEL_ID)
									.setLargeIcon(largeIcon)
									.setTicker(title)
									.setContentTitle(title)
									.setContentText(desc)
									.setStyle(bigPic).setAutoCancel(true)
									.setDefaults(Notification.DEFAULT_ALL).build();
			}
			// Sets the small status-bar icon directly on the built notification.
			notification.icon = R.drawable.ic_launcher;
			
			int pushType = payload.getInt("pushType");
			// Update push is posted only if the pushed versionCode is above the installed one:
			// pushed 12 against installed 12 returns with nothing posted, while pushed 13 is
			// posted.
			if (1 == pushType) {	// app update
				int versionCode = payload.getInt("versionCode");
				try {
					PackageManager manager = serviceContext.getPackageManager();
					PackageInfo info = manager.getPackageInfo(serviceContext.getPackageName(), 0);
					if (versionCode <= info.versionCode) {
						return;
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					return; // package name not found
				}
				// A tap opens googleplayUrl from the payload.
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(payload.getString("googleplayUrl"))); 
			    notification.contentIntent = PendingIntent.getActivity(serviceContext, 0, webIntent, PendingIntent.FLAG_IMMUTABLE);
			} else if (2 == pushType) { // new max category
				// Skipped when offline; posted only if CategoryChecker reports a newer max for at
				// least one listed categoryId/maxId pair, and the loop stops at the first match.
				if (!NetworkUtils.isNetworkAvailable(serviceContext)) {
					return;
				}
				JSONArray maxList = payload.getJSONArray("maxList");
				if (null == maxList) {
					return;
				}
				int count = maxList.length();
				boolean hasUpdate = false;
				for (int i = 0; i < count; i++) {
					JSONObject max = maxList.getJSONObject(i);
					int categoryId = max.getInt("categoryId");
					int maxId = max.getInt("maxId");
					if (CategoryChecker.getInstance().hasNewMax(categoryId, maxId)) {
						hasUpdate = true;
						break;
					}
				}
				if (!hasUpdate) {
					return;
				}
				Intent launchIntent = new Intent();
		        launchIntent.setAction(Intent.ACTION_MAIN);
		        launchIntent.setClass(serviceContext, Main2Activity.class);
		        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        // Launches Main2Activity with auto_jump set to "store"; FLAG_UPDATE_CURRENT makes
		        // a matching pending intent take these extras.
		        launchIntent.putExtra("auto_jump", "store");
		        notification.contentIntent = PendingIntent.getActivity(serviceContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			} else if (3 == pushType) {
				if (!NetworkUtils.isNetworkAvailable(serviceContext)) {
					return;
				}
				Intent launchIntent = new Intent();
		        launchIntent.setAction(Intent.ACTION_MAIN);
		        launchIntent.setClass(serviceContext, Main2Activity.class);
		        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        launchIntent.putExtra("auto_jump", "main");
		        notification.contentIntent = PendingIntent.getActivity(serviceContext, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			}
			// Any other pushType is still posted, but with no tap action.
			notificationManager.notify(pushType, notification);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
