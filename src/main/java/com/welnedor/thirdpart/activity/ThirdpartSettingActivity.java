/*
 * Settings screen with one button per social network that toggles login for that network. initView
 * tags each button with its network id and labels it from the state stored by ThirdpartInfoKeeper.
 * A click asks ThirdpartClientFactory for a client, remembers it by id, and either deauthorizes or
 * authorizes depending on the client's own validated check. Results come back through the
 * RCThirdpartCallback methods, which relabel the matching button, and through onActivityResult,
 * which forwards to the client of the most recent click. The Facebook client is also kept in its
 * own field so the activity's pause, resume and destroy events can be passed to it.
 */
package com.welnedor.thirdpart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.welnedor.thirdpart.R;
import com.welnedor.thirdpart.ThirdpartInfoKeeper;
import com.welnedor.thirdpart.client.FacebookClient;
import com.welnedor.thirdpart.client.ThirdpartClient;
import com.welnedor.thirdpart.client.ThirdpartId;
import com.welnedor.thirdpart.client.callback.RCThirdpartCallback;
import com.welnedor.thirdpart.client.callback.ThirdpartOperation;
import com.welnedor.thirdpart.utils.ThirdpartClientFactory;
import com.welnedor.thirdpart.utils.ThirdpartUtils;

public class ThirdpartSettingActivity extends Activity implements View.OnClickListener, RCThirdpartCallback {

    /**
     * Marks that no button has been clicked yet, so onActivityResult finds no client under this
     * id.
     */
    private static final int NO_AUTHED_THIRDPART = -1;

    private Button btnFacebook;
    private Button btnTwitter;
    private Button btnVK;
    private Button btnGooglePlus;
    private Button btnWechat;

    /**
     * Only sets the "validated" label; buttons for networks without stored login keep the label
     * from the layout.
     */
    private void checkVlidateState() {
        if (ThirdpartInfoKeeper.isFacebookVlidate(this)) {
            setThirdpartVlidated(btnFacebook);
        }
        if (ThirdpartInfoKeeper.isVKVlidated(this)) {
            setThirdpartVlidated(btnVK);
        }
        if (ThirdpartInfoKeeper.isTwitterVlidate(this)) {
            setThirdpartVlidated(btnTwitter);
        }
        if (ThirdpartInfoKeeper.isGooglePlusVlidated(this)) {
            setThirdpartVlidated(btnGooglePlus);
        }
        if (ThirdpartInfoKeeper.isWechatVlidated(getApplicationContext())) {
            setThirdpartVlidated(btnWechat);
        }
    }

    private FacebookClient mFacebookClient;

    /**
     * Raw map from network id to the client made for it; a later click on the same button replaces
     * the earlier client.
     */
    private SparseArray mClients = new SparseArray();

    /**
     * Id of the last clicked network, used as the lookup key when an activity result arrives.
     */
    private int toAuthedThirdpartId = NO_AUTHED_THIRDPART;

    private void initView() {
        btnFacebook = (Button) findViewById(R.id.rc_thirdpart_button_setting_facebook);
        // The tag is boxed as an Integer, which onClick unboxes to pick the network.
        btnFacebook.setTag(ThirdpartId.FACEBOOK);
        btnFacebook.setOnClickListener(this);

        btnVK = (Button) findViewById(R.id.rc_thirdpart_button_setting_vk);
        btnVK.setTag(ThirdpartId.VK);
        btnVK.setOnClickListener(this);

        btnTwitter = (Button) findViewById(R.id.rc_thirdpart_button_setting_twitter);
        btnTwitter.setTag(ThirdpartId.TWITTER);
        btnTwitter.setOnClickListener(this);

        btnGooglePlus = (Button) findViewById(R.id.rc_thirdpart_button_setting_google_plus);
        btnGooglePlus.setTag(ThirdpartId.GOOGLE_PLUS);
        btnGooglePlus.setOnClickListener(this);

        btnWechat = (Button) findViewById(R.id.rc_thirdpart_button_setting_wechat);
        btnWechat.setTag(ThirdpartId.WECHAT);
        btnWechat.setOnClickListener(this);
        // Runs before the availability checks below, so labels are set even on buttons whose rows
        // are then hidden.
        checkVlidateState();

        // Hides the whole Google+ row, not just its button, when ThirdpartUtils reports it as not
        // available.
        if (!ThirdpartUtils.isGooglePlusAvailable(this)) {
            findViewById(R.id.googleplus).setVisibility(View.GONE);
        }
        if (!ThirdpartUtils.isWechatAvailable(this)) {
            findViewById(R.id.wechat).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the id back to its button; the switch has no default, so the target stays null for an
     * id not listed.
     */
    private void onDeauthorizeSuccess(int thirdpartId) {
        Button targetButton = null;
        switch (thirdpartId) {
            case ThirdpartId.FACEBOOK:
                targetButton = btnFacebook;
                break;
            case ThirdpartId.VK:
                targetButton = btnVK;
                break;
            case ThirdpartId.TWITTER:
                targetButton = btnTwitter;
                break;
            case ThirdpartId.GOOGLE_PLUS:
                targetButton = btnGooglePlus;
                break;
            case ThirdpartId.WECHAT:
                targetButton = btnWechat;
                break;
        }
        setThirdpartUnVlidated(targetButton);
    }

    private void onOauthSuccess(int thirdpartId) {
        Button targetButton = null;
        switch (thirdpartId) {
            case ThirdpartId.FACEBOOK:
                targetButton = btnFacebook;
                break;
            case ThirdpartId.VK:
                targetButton = btnVK;
                break;
            case ThirdpartId.TWITTER:
                targetButton = btnTwitter;
                break;
            case ThirdpartId.GOOGLE_PLUS:
                targetButton = btnGooglePlus;
                break;
            case ThirdpartId.WECHAT:
                targetButton = btnWechat;
                break;
        }
        setThirdpartVlidated(targetButton);
    }

    private void setThirdpartUnVlidated(Button targetButton) {
        // A null text leaves the button with no label, which is how the not-signed-in state is
        // shown.
        targetButton.setText(null);
    }

    private void setThirdpartVlidated(Button targetButton) {
        targetButton.setText(R.string.rc_thirdpart_sdk_validated);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result only to the client of the last click; results for any earlier client
        // are not delivered.
        ThirdpartClient client = (ThirdpartClient) mClients.get(toAuthedThirdpartId);
        if (client != null) client.onOauthResultReceive(requestCode, resultCode, data);
    }

    public void onClick(View v) {
        int selectedThirdpartId = (Integer) v.getTag();
        // A null client means the factory has nothing for this id, and the click does nothing.
        ThirdpartClient client = ThirdpartClientFactory.createThirdpartClient(this,
                selectedThirdpartId);
        if (client != null) {
            if (selectedThirdpartId == ThirdpartId.FACEBOOK) {
                // Kept separately because onPause, onResume and onDestroy forward only to the
                // Facebook client.
                mFacebookClient = (FacebookClient) client;
            }
            toAuthedThirdpartId = selectedThirdpartId;
            mClients.put(toAuthedThirdpartId, client);

            // The client's own check decides the direction: a click on a signed-in network signs
            // it out, otherwise it starts login, passing this activity to the client.
            if (client.isVlidated()) {
                client.deAuthorize(this);
            } else {
                client.auth(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_thirdpart_sdk_setting);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every client reference held by the map before Facebook cleanup.
        mClients.clear();
        mClients = null;
        if (mFacebookClient != null) {
            mFacebookClient.onDestroy();
        }
    }

    /**
     * Only login failures show a toast; a failed deauthorize leaves the button unchanged with no
     * message.
     */
    public void onOperactionFail(int thirdpartId, ThirdpartOperation operation) {
        if (operation == ThirdpartOperation.OAUTH) {
            Toast.makeText(this, R.string.rc_thirdpart_sdk_oauth_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success relabels the button for the given id; other operation types change nothing.
     */
    public void onOperationSuccess(int thirdpartId, ThirdpartOperation operation) {
        if (operation == ThirdpartOperation.OAUTH) {
            onOauthSuccess(thirdpartId);
        } else if (operation == ThirdpartOperation.DEAUTHORIZE) {
            onDeauthorizeSuccess(thirdpartId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mFacebookClient != null) {
            mFacebookClient.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFacebookClient != null) {
            mFacebookClient.onResume();
        }
    }
}
