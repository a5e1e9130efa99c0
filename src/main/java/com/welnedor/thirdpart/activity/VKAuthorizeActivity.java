/*
 * Opens VK's sign-in in a full-screen WebView using the token flow, with the client id read by
 * MetaDataGetter. The WebViewClient installed before the first load watches each page start; once
 * VK goes to the redirect page, it turns the URL fragment into query parameters to read them, sets
 * the result when a token came back, and ends the activity.
 */
package com.welnedor.thirdpart.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordetix.FD.Bn;
import com.welnedor.thirdpart.utils.MetaDataGetter;

/**
 * VK sign-in page: when VK redirects to the blank page, returns RESULT_OK with the "token" and the
 * "user_id" (long) of its answer, or cancels when VK answers an error.
 */
public class VKAuthorizeActivity extends Activity {

    private static final String REDIRECT_URL = "https://oauth.vk.com/blank.html";

    private WebView mWebView;

    private void loadUrl(String url) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(REDIRECT_URL)) {
                    // The answer comes in the fragment: access_token=..&expires_in=..&user_id=..
                    Uri answer = Uri.parse(REDIRECT_URL + "?" + url.substring(url.indexOf('#') + 1));
                    String token = answer.getQueryParameter("access_token");
                    // An error answer carries no access_token, so no result is set and the caller
                    // gets the default RESULT_CANCELED.
                    if (token != null) {
                        Intent intent = new Intent();
                        intent.putExtra("token", token);
                        intent.putExtra("user_id", Long.parseLong(answer.getQueryParameter("user_id")));
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView, and returning true tells the system not
                // to open it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        Bn.onBackPressed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentView(mWebView);
        // response_type=token makes VK return the token in the fragment of the redirect URL.
        loadUrl("https://oauth.vk.com/authorize?client_id=" + new MetaDataGetter().getVKInfo(this)
                + "&scope=wall,photos&display=mobile&response_type=token&redirect_uri=" + REDIRECT_URL);
    }
}
