/*
 * Ad stand-in: the page behind the home screen's floating ad. No ad service is part of this
 * build, so it shows a plain page with a back button.
 */
package com.nordetix.eojzr.wthywinstamark.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.nordetix.eojzr.wthywinstamark.R;

public class TuiaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuia);
        findViewById(R.id.iv_onBack).setOnClickListener(v -> finish());
    }
}
