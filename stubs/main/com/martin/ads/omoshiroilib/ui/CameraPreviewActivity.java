/*
 * Stand-in for the camera screen of an outside camera library (a device, not rebuilt here): a
 * plain screen that says the camera preview would show here.
 */
package com.martin.ads.omoshiroilib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CameraPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Camera preview");
        setContentView(text);
    }
}
