/*
 * Full-screen text entry for editing a watermark's text. open stores the WatermarkEditable in the
 * static pendingText and slides the activity up. onCreate fills the box with that text and brings
 * up the keyboard, or closes the editor when pendingText is gone. closeEditor clears pendingText
 * and slides the screen down. The OK button's listener receives this activity so it can act on the
 * input.
 */
package com.nordetix.instamark.watermark.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.watermark.setter.WatermarkEditable;

public class WatermarkTextEditorActivity extends Activity {

    EditText textInput;
    static WatermarkEditable pendingText;
    Context context;

    /**
     * context must be an Activity, because it is cast to apply the slide-up transition.
     */
    public static void open(Context context, WatermarkEditable pendingText) {
        WatermarkTextEditorActivity.pendingText = pendingText;
        context.startActivity(new Intent(context, WatermarkTextEditorActivity.class));
        ((Activity)context).overridePendingTransition(R.anim.share_activity_up, 0);
    }

    final void closeEditor() {
        pendingText = null;
        finish();
        // Called after finish so the exit slides down instead of using the default transition.
        overridePendingTransition(0, R.anim.share_activity_down);
    }

    @Override
    public void onBackPressed() {
        closeEditor();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        closeEditor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        // Recreated by the system after the process was ended: the element to edit is gone.
        if (pendingText == null) {
            closeEditor();
            return;
        }
        context = this;
        setContentView(R.layout.watermark_text_user_edit);
        Button ok = (Button)findViewById(R.id.button_user_edit_text_ok);
        ok.setOnClickListener(new TextEditOkClickListener(this));
        textInput = (EditText)findViewById(R.id.edit_text_user_edit);
        // The text is trimmed and the cursor is placed at its end: a stored text of two spaces, Hi
        // and a space shows Hi with the cursor at position 2; an element without a text shows an empty box.
        String text = pendingText.getWatermarkText() == null ? "" : pendingText.getWatermarkText().trim();
        textInput.setText(text);
        textInput.setSelection(text.length());
        textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager)textInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus was just given to the box, so toggling here brings the keyboard up for it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
