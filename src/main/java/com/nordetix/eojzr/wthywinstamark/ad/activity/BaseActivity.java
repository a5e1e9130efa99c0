package com.nordetix.eojzr.wthywinstamark.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen built in three steps after its layout is set: initData, initWidget, processLogic.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getContentId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        initData(savedInstanceState);
        initWidget();
        processLogic();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void processLogic() {
    }
}
