/*
 * When push is enabled in the app's settings, forwards the broadcast's "extra" string to
 * InAppGcmService; otherwise the broadcast is dropped.
 */
package com.nordetix.instamark.gcm.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nordetix.instamark.preference.PushSettings;

public class InAppGcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {  
		if(PushSettings.isPushEnabled(context)){
		    // Hand the push payload over to InAppGcmService.
			Intent updatesIntent = new Intent(context, InAppGcmService.class);
		    updatesIntent.putExtra("extra", intent.getStringExtra("extra"));
		    context.startService(updatesIntent);
		}
	}
}
