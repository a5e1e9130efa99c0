/*
 * Base fragment whose view is a WebView that loads the page of the category a subclass returns.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordetix.instamark.common.AppConfig;

/**
 * Shows the news page of one category: the servers' base address, "/news/", the category.
 */
public abstract class NewsFragment extends Fragment {

    protected abstract String getCategory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built each time the view is created, so the page loads again after the
        // view is recreated.
        WebView webView = new WebView(getContext());
        // With a WebViewClient set, links open inside this WebView instead of an external browser.
        webView.setWebViewClient(new WebViewClient());
        // For example, category "keji" gives SERVER_URL followed by "/news/keji".
        webView.loadUrl(AppConfig.SERVER_URL + "/news/" + getCategory());
        return webView;
    }
}
