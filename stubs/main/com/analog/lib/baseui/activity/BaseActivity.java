/*
 * Stand-in for the base screen of an outside base-UI library (not served): sets the layout that
 * getLayoutId names, hands its root to initView, and offers findView, showToast and a click hook.
 */
package com.analog.lib.baseui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Activity mActivity;

    public abstract int getLayoutId();

    protected abstract void initView(View mainView);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        View mainView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(mainView);
        initView(mainView);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** The library's swipe-to-go-back gesture is not part of this stand-in. */
    public void setSwipeBackEnable(boolean enable) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
    }
}
