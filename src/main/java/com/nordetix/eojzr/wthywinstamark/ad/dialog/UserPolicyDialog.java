package com.nordetix.eojzr.wthywinstamark.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ad.util.Constants;
import com.nordetix.eojzr.wthywinstamark.ad.util.SharedPreUtils;

/**
 * Asks the user to accept the user agreement and privacy statement. Agreeing stores
 * IS_FIRST_START as true, so it is not asked again; either answer closes it and calls back.
 */
public class UserPolicyDialog extends Dialog {

    public interface OnCloseListener {
        void onClose();
    }

    private final OnCloseListener listener;

    public UserPolicyDialog(Activity activity, OnCloseListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCancelable(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            close();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> close());
    }

    private void close() {
        dismiss();
        listener.onClose();
    }
}
