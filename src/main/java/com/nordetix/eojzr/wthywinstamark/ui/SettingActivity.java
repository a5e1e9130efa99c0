/*
 * SettingActivity is the settings screen. It shows the version as "V" plus Tool.getVersionCode and
 * opens web pages for the privacy statement and user agreement, a help screen, or closes itself.
 * It places an information-flow ad in fl_infoFlow_layout when created and destroys that ad helper
 * in onDestroy. All row clicks go through this activity's single onClick.
 */
package com.nordetix.eojzr.wthywinstamark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ad.activity.IssueHelpActivity;
import com.nordetix.eojzr.wthywinstamark.ad.activity.WebActivity;
import com.nordetix.eojzr.wthywinstamark.ad.helper.InformationFlowHelper;
import com.nordetix.eojzr.wthywinstamark.ad.util.Tool;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout mInfoFlowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_setting);
        mInfoFlowLayout = (FrameLayout) findViewById(R.id.fl_infoFlow_layout);
        findViewById(R.id.rl_yinsi).setOnClickListener(this);
        findViewById(R.id.rl_user).setOnClickListener(this);
        findViewById(R.id.iv_onBack).setOnClickListener(this);
        findViewById(R.id.ll_issue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_version_code)).setText("V" + Tool.getVersionCode(this));

        // The ad width is 20 less than the value Tool.px2dip returns for the screen width; for
        // example, a result of 360 gives 340.
        int adWidthDp = Tool.px2dip(this, Tool.getScreenWidth(this)) - 20;
        // The activity itself is passed as the final argument to showInfoAd.
        InformationFlowHelper.create(this).showInfoAd(mInfoFlowLayout, adWidthDp, 0, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_onBack:
                finish();
                break;
            case R.id.rl_yinsi:
                Intent privacyIntent = new Intent(this, WebActivity.class);
                privacyIntent.putExtra("title", "隐私声明");
                // WebActivity receives a title plus flg 1 for the privacy statement ("隐私声明") and
                // flg 2 for the user agreement ("用户协议"); the two cases differ only in these
                // extras.
                privacyIntent.putExtra("flg", 1);
                startActivity(privacyIntent);
                break;
            case R.id.rl_user:
                Intent agreementIntent = new Intent(this, WebActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("flg", 2);
                startActivity(agreementIntent);
                break;
            case R.id.ll_issue:
                startActivity(new Intent(this, IssueHelpActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad shown in onCreate once the screen goes away, through
        // InformationFlowHelper.create(this) as in onCreate.
        InformationFlowHelper.create(this).destroy();
    }
}
