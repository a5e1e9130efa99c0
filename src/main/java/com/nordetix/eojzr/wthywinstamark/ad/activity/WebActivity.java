package com.nordetix.eojzr.wthywinstamark.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * Shows a page of the app under a title: extra "flg" 1 is the privacy statement, 2 the user
 * agreement.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_onBack).setOnClickListener(v -> finish());
        String page = getIntent().getIntExtra("flg", 1) == 1 ? "privacy.html" : "user_agreement.html";
        ((WebView) findViewById(R.id.web_view)).loadUrl("file:///android_asset/" + page);
    }
}
