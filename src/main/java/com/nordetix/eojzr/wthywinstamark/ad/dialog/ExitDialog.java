/*
 * Shows the exit layout. Confirm dismisses the dialog and then calls the listener; cancel only
 * dismisses it.
 */
package com.nordetix.eojzr.wthywinstamark.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * Asks whether to leave the app; confirming calls the listener.
 */
public class ExitDialog extends Dialog {

    public interface OnClickListener {
        void onClick();
    }

    private final OnClickListener listener;

    public ExitDialog(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when the listener runs, even if
            // the listener finishes the activity.
            dismiss();
            listener.onClick();
        });
        // Cancel never calls the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
