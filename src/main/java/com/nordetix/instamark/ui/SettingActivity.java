/*
 * Settings screen with three checkbox preferences stored through PushSettings (notifications,
 * watermark display and temperature unit) and a row that opens the social-info settings screen.
 * Tapping a row flips its checkbox, and the checkbox's change listener writes the preference, so
 * both paths end in onCheckedChanged. Switching the watermark off is allowed only when
 * canChangeWatermark is true; otherwise a dialog shows and the box stays or returns to checked.
 */
package com.nordetix.instamark.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.nordetix.common.util.AppUtils;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.TemperatureUnit;
import com.nordetix.instamark.preference.PushSettings;
import com.nordetix.instamark.analytics.Analytics;
import com.welnedor.thirdpart.activity.ThirdpartSettingActivity;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private CheckBox notificationBox, watermarkBox, temperatureBox;
    /**
     * Built on first use and reused on later calls.
     */
    private AlertDialog watermarkDialog;

    private void initSettings() {
        findViewById(R.id.setting_item_notification).setOnClickListener(this);
        findViewById(R.id.setting_item_socical_info).setOnClickListener(this);
        findViewById(R.id.setting_item_temperature_unit).setOnClickListener(
                this);
        findViewById(R.id.setting_item_watermark).setOnClickListener(this);
        notificationBox = (CheckBox) findViewById(R.id.cb_show_notification);
        watermarkBox = (CheckBox) findViewById(R.id.cb_show_watermark);
        temperatureBox = (CheckBox) findViewById(R.id.cb_temperature_unit);
        notificationBox.setChecked(PushSettings
                .isNotificationEnabled(getApplicationContext()));
        watermarkBox.setChecked(PushSettings.isWatermarkShown(getApplicationContext()));
        // 单位 0 对应勾选状态
        temperatureBox.setChecked(PushSettings
                .getTemperatureUnit(getApplicationContext()) == TemperatureUnit.TEMPLATE_UNIT_F);
        // Listeners are attached only after the stored states are applied, so loading the screen
        // does not write the preferences back.
        notificationBox.setOnCheckedChangeListener(this);
        watermarkBox.setOnCheckedChangeListener(this);
        temperatureBox.setOnCheckedChangeListener(this);
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    private void onWatermarkToggled(boolean isChecked) {
        // Turning the watermark on is always allowed. A refused turn-off shows the dialog and
        // re-checks the box, which calls this again with true and stores true.
        if (isChecked
                || PushSettings
                        .canChangeWatermark(getApplicationContext())) {
            PushSettings
                    .setWatermarkShown(getApplicationContext(), isChecked);
        } else {
            showWatermarkDialog();
            watermarkBox.setChecked(true);
        }
    }

    private void openSocialInfo() {
        Analytics.logSocialInfoClick(getApplicationContext());
        startActivity(new Intent(this, ThirdpartSettingActivity.class));
    }

    private void onTemperatureUnitChanged(boolean isChecked) {
        // Checked stores Fahrenheit; unchecked stores Celsius.
        int temperatureUnit = isChecked ? TemperatureUnit.TEMPLATE_UNIT_F
                : TemperatureUnit.TEMPLATE_UNIT_C;
        PushSettings
                .setTemperatureUnit(getApplicationContext(), temperatureUnit);
    }

    private void toggleTemperatureUnit() {
        // Flipping the box fires onCheckedChanged, which stores the new unit.
        temperatureBox.setChecked(!temperatureBox.isChecked());
    }

    private void toggleWatermark() {
        // When change is not allowed, a row tap shows the dialog without flipping the box in
        // either direction.
        if (PushSettings
                .canChangeWatermark(getApplicationContext())) {
            watermarkBox.setChecked(!watermarkBox.isChecked());
        } else {
            showWatermarkDialog();
        }
    }

    private void showWatermarkDialog() {
        if (null == watermarkDialog) {
            DialogInterface.OnClickListener listener = new WatermarkDialogListener(
                    this);
            watermarkDialog = AppUtils
                    .createDialogBuilder(this)
                    .setPositiveButton(R.string.confirm, listener)
                    .setMessage(R.string.change_watermark_setting_attention)
                    .create();
        }
        watermarkDialog.show();
    }

    private void toggleNotification() {
        notificationBox.setChecked(!notificationBox.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkboxes are told apart by view id; unknown ids are ignored.
        switch (buttonView.getId()) {
        case R.id.cb_show_notification: {
            PushSettings.setNotificationEnabled(getApplicationContext(), isChecked);
            break;
        }
        case R.id.cb_show_watermark: {
            onWatermarkToggled(isChecked);
            break;
        }
        case R.id.cb_temperature_unit:
            onTemperatureUnitChanged(isChecked);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Row taps are told apart by view id; the social-info row opens a screen instead of
        // toggling a box.
        switch (v.getId()) {
        case R.id.setting_item_notification: {
            toggleNotification();
            break;
        }
        case R.id.setting_item_watermark: {
            toggleWatermark();
            break;
        }
        case R.id.setting_item_socical_info: {
            openSocialInfo();
            break;
        }
        case R.id.setting_item_temperature_unit:
            toggleTemperatureUnit();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupActionBar();
        initSettings();
        setAdView(findViewById(R.id.ad));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
