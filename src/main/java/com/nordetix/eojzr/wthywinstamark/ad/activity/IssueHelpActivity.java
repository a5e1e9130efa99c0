/*
 * Shows the help layout with a back arrow.
 */
package com.nordetix.eojzr.wthywinstamark.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * The help page: answers to common questions, and back.
 */
public class IssueHelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_help);
        // finish closes this screen and returns, with no result, to whichever screen started it.
        findViewById(R.id.iv_onBack).setOnClickListener(v -> finish());
    }
}
