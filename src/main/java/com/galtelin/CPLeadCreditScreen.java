/*
 * Builds its view in code, and the caller must supply arguments holding a "url" string, which is
 * loaded with JavaScript on.
 */
package com.galtelin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An offer wall page: loads the "url" argument in a WebView, whose links stay inside it.
 */
public class CPLeadCreditScreen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each onCreateView makes a fresh WebView, so the page reloads whenever the view is
        // rebuilt.
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
