/*
 * Hosts a full-screen WebView that loads the URL passed as the starting Intent's data and waits
 * for the login flow to reach a page whose URL carries an OAuth verifier. The verifier is cut out
 * of that URL, put in the result Intent under RESULT_KEY_VERIFIER with RESULT_OK, and the activity
 * finishes.
 */
package com.welnedor.thirdpart.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordetix.FD.Bn;

public class TwitterAuthorizeActivity extends Activity {

    public static final String RESULT_KEY_VERIFIER = "verifier";

    private WebView mWebView;

    private void loadUrl(String url) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checked when each page starts loading, so the verifier is taken as soon as the
                // redirect URL appears.
                if (url.contains("oauth_verifier")) {
                    String verifier = "";
                    // For a URL containing "tel", the verifier is everything after the last colon,
                    // so "tel:x:456" gives "456".
                    if (url.contains("tel")) {
                        int index = url.lastIndexOf(":");
                        verifier = url.substring(index + 1);
                    } else {
                        // Otherwise the last query pair is taken: for "...&oauth_verifier=123" the
                        // substring from the last "&" is "&oauth_verifier=123", and the text after
                        // its last "=" is "123".
                        int index = url.lastIndexOf("&");
                        String verifierStr = url.substring(index);
                        index = verifierStr.lastIndexOf("=");
                        verifier = verifierStr.substring(index + 1);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_KEY_VERIFIER, verifier);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation inside this WebView, so the redirect stays where
                // onPageStarted can see it.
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
        Intent intent = getIntent();
        // getIntent().getData() must be set by the caller; the whole URI string becomes the first
        // page.
        loadUrl(intent.getData().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
