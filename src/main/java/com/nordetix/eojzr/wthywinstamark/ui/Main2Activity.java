/*
 * Main2Activity is the home screen. It links a settings icon, a camera entry (which needs
 * permissions), a big-head screen, a sticker album and a banner that opens the news screen. It
 * fills a two-column grid with six filter drawables and shows a floating GIF view only when
 * Tool.isDatePass() is true. A user-policy dialog keeps reappearing through a delayed handler
 * message while a stored flag stays false. A second back press within two seconds opens an exit
 * dialog, and onDestroy releases the ad helpers, pending messages and the timer.
 */
package com.nordetix.eojzr.wthywinstamark.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analog.lib.baseui.activity.BaseActivity;
import com.camera.sticker.camera.ui.AlbumActivity;
import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ad.activity.TuiaActivity;
import com.nordetix.eojzr.wthywinstamark.ad.dialog.ExitDialog;
import com.nordetix.eojzr.wthywinstamark.ad.dialog.UserPolicyDialog;
import com.nordetix.eojzr.wthywinstamark.ad.helper.BannerHelper;
import com.nordetix.eojzr.wthywinstamark.ad.helper.ScreenHelper;
import com.nordetix.eojzr.wthywinstamark.ad.util.Constants;
import com.nordetix.eojzr.wthywinstamark.ad.util.SharedPreUtils;
import com.nordetix.eojzr.wthywinstamark.ad.util.Tool;
import com.nordetix.eojzr.wthywinstamark.bighead.activity.BigHeaderActivity;
import com.nordetix.eojzr.wthywinstamark.ui.adapter.BianmeiAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import pl.droidsonroids.gif.GifImageView;

public class Main2Activity extends BaseActivity {
    private static int REQUEST_CAMERA = 1;
    private static int REQUEST_GALLERY = 2;
    private static final String TAG = "MainActivity";
    private RecyclerView mRecyclerView;
    private BianmeiAdapter mBianmeiAdapter;
    /**
     * Drawable resource ids for the grid, filled once by initAdapter; the list size also sets the
     * RecyclerView's item view cache size.
     */
    private List<Integer> mIvList = new ArrayList<>();
    private GifImageView ivXuanfu;
    private ImageView mBanner;
    private Timer mBannerTimer;

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, Main2Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initView(View mainView) {
        setSwipeBackEnable(false);
        mBanner = findView(R.id.banner);
        // Runs on every creation of this screen. The dialog appears only while IS_FIRST_START
        // reads false, which is also the value used when the key is absent.
        showUserAndPolicyDialog();

        findView(R.id.iv_setting).setOnClickListener(v -> {
            startActivity(new Intent(mActivity, SettingActivity.class));
        });

        // The camera preview opens only after both CAMERA and RECORD_AUDIO come back granted; see
        // requestPermissions.
        findView(R.id.ll_take_photo).setOnClickListener(v -> requestPermissions());

        findView(R.id.ll_add_v).setOnClickListener(v -> {
            startActivity(new Intent(mActivity, BigHeaderActivity.class));
        });

        findView(R.id.ll_paster).setOnClickListener(v -> {
            startActivity(new Intent(mActivity, AlbumActivity.class));
        });
        // The activity itself is the banner's listener, so banner clicks arrive in onClick below
        // rather than in a lambda like the other entries.
        mBanner.setOnClickListener(this);
        mRecyclerView = findView(R.id.recycler);
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then only the banner id is matched here; other ids do
        // nothing in this method.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.banner:
                startActivity(new Intent(this,NewsActivity.class));
                break;
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mIvList.add(R.drawable.filter_1);
        mIvList.add(R.drawable.filter_2);
        mIvList.add(R.drawable.filter_3);
        mIvList.add(R.drawable.filter_4);
        mIvList.add(R.drawable.filter_5);
        mIvList.add(R.drawable.filter_6);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mBianmeiAdapter = new BianmeiAdapter(this, mIvList);
        // With six items this keeps all six item views cached, so scrolling back does not rebind
        // them.
        mRecyclerView.setItemViewCacheSize(mIvList.size());
        mRecyclerView.setAdapter(mBianmeiAdapter);

        ivXuanfu =  (GifImageView) findViewById(R.id.iv_xuanfu);
        // The floating GIF view is visible only when Tool.isDatePass() returns true; its click
        // goes to onViewClicked through the ButterKnife binding.
        if (Tool.isDatePass()){
            ivXuanfu.setVisibility(View.VISIBLE);

        }else {
            ivXuanfu.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(this, CameraPreviewActivity.class));
                    } else {
                        // On denial a toast is shown and the request is issued again straight
                        // away while the system still asks (not denied for good), so
                        // CameraPreviewActivity is reached only from a granted result.
                        showToast("权限获取失败，可能会导致程序运行异常！");
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                            requestPermissions();
                        }
                    }
                });

    }

    private void showUserAndPolicyDialog() {
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            // When the dialog's callback fires, message 1 is posted 2000 ms later. mHandler then
            // calls this method again, which re-reads the flag and shows the dialog again unless
            // the flag now reads true.
            new UserPolicyDialog(this, () -> mHandler.sendEmptyMessageDelayed(1, 2000)).show();
        }
    }

    /**
     * Created during construction, so it is bound to the main thread's looper; only what == 1 is
     * acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showUserAndPolicyDialog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ScreenHelper.create(this).destroyAd();
        BannerHelper.create(this).destroyAd();
        // Drops a still-pending message 1, so the policy dialog is not shown again for a destroyed
        // activity.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (mBannerTimer != null) {
            mBannerTimer.cancel();
            mBannerTimer = null;
        }
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press
     * always lands in the toast branch.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with firstTime 0 gives 10000 > 2000, so the toast shows
            // and firstTime becomes 10000. A press at 11500 gives 1500, which opens the exit
            // dialog.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // Only the dialog's callback finishes the activity. firstTime is not updated here,
                // so more presses within 2 s of the toast also open the dialog.
                new ExitDialog(this, new ExitDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This bind call is what attaches onViewClicked to iv_xuanfu; without it the floating
        // view's click does nothing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_xuanfu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xuanfu:
                startActivity(new Intent(this, TuiaActivity.class));
                break;
        }
    }
}
