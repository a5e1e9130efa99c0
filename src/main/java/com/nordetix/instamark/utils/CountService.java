/*
 * Posts one usage log record per received intent. onHandleIntent copies the extras into fields,
 * then sendTypeLog builds a TypeLogReq from them, posts its bytes to the server and logs the
 * parsed reply. IntentService handles intents one at a time on its worker thread, so one request's
 * field values cannot mix with another's.
 */
package com.nordetix.instamark.utils;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nordetix.instamark.buffer.InkPicbuffer$TypeLogReq;
import com.nordetix.instamark.buffer.InkPicbuffer$TypeLogReq$Builder;
import com.nordetix.instamark.buffer.InkPicbuffer$TypeLogRes;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.common.util.AppUtils;
import com.nordetix.common.util.HttpUtils;

import java.util.Locale;

public class CountService  extends IntentService {
	private	int	watermarkId;
	private	int	watermarkCateId;
	private	int	pageId;
	private	int	useCate=-1;
	private	String	downloadResult;

	public CountService() {
		super("count");
	}

	// Sends a usage log entry to the server.
    private void sendTypeLog(){
        try {
        	Log.e("countservice", "start request");
        	String country = Locale.getDefault().getCountry();
        	String lang = AppUtils.getLanguage();
        	String mac = AppUtils.getMacAddress(getBaseContext());
        	
        	InkPicbuffer$TypeLogReq$Builder builder = InkPicbuffer$TypeLogReq.newBuilder();
        	builder.setCou(country).setLang(lang).setMac(mac).setType(pageId);
			builder.setId(watermarkId).setTid(watermarkCateId);
			// -1 is the marker onHandleIntent uses for an absent extra, so the field is omitted
			// rather than sent.
			if (useCate != -1) {
				builder.setIsd(useCate);
			}
			// Null or empty result strings are left out of the request.
			if (!TextUtils.isEmpty(downloadResult)) {
				builder.setBak(downloadResult);
			}
			InkPicbuffer$TypeLogReq typeLogReq = builder.build();
			byte[] result = HttpUtils.post(
					AppConfig.SERVER_URL + "/InkpicWeb/external/saveTypeLog.do", typeLogReq.toByteArray());
			InkPicbuffer$TypeLogRes res = InkPicbuffer$TypeLogRes.parseFrom(result);
			Log.e("countservice", "" + res.getStat() + "....." + res.getMessage());
        } catch (Throwable e) {
            Log.e("countservice", e.getMessage() + e);
        }

    }
	@Override
	protected void onHandleIntent(Intent intent) { 
		watermarkId = intent.getIntExtra("watermark_id", 0);
		watermarkCateId = intent.getIntExtra("watermark_cate_id", 0);
		pageId = intent.getIntExtra("watermark_page_id", 0);
		// Every intent overwrites all fields, so values never carry over from a previous request.
		useCate = intent.getIntExtra("use_cate", -1);
		downloadResult = intent.getStringExtra("download_result");
		sendTypeLog();
	}

}
