/*
 * Shows one web page under a banner ad: onCreateView inflates a layout with an AdView, a WebView
 * and a ProgressBar, starts an ad request and loads a URL from a string resource into the WebView.
 * The private WebViewClient reads the fragment's progressBar field, showing it and hiding the page
 * while a load runs, then reversing that when the load ends. An AdListener sends a new request
 * after any failed ad load.
 */
package com.selralor.slidingwebview;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Suppresses the lint warning about enabling JavaScript in the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class FiveFragment extends Fragment {


    private String FiveUrl;
    private WebView FiveWebView;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is not attached here; the framework adds the returned root to the container.
        View rootView = inflater.inflate(R.layout.fragment_five, container, false);

        // Declared final because the anonymous listener at the end of the method reuses it for
        // retries.
        final AdView mAdView = rootView.findViewById(R.id.BannerAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        FiveUrl = getString(R.string.five);

        FiveWebView = rootView.findViewById(R.id.FiveWebView);
        progressBar = rootView.findViewById(R.id.progressBar);

        FiveWebView.setFocusable(true);
        FiveWebView.setFocusableInTouchMode(true);
        // Focusable in touch mode and given focus, so the page can take key input, such as typing
        // into its form fields.
        FiveWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        FiveWebView.getSettings().setLightTouchEnabled(true);

        FiveWebView.getSettings().setJavaScriptEnabled(true);
        FiveWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        FiveWebView.getSettings().setDomStorageEnabled(true);
        // Must come before loadUrl so the first load fires the callbacks below. Those callbacks
        // use progressBar, which is already assigned above.
        FiveWebView.setWebViewClient(new MyCustomWebViewClient());
        FiveWebView.getSettings().setAppCacheEnabled(true);
        FiveWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        FiveWebView.loadUrl(FiveUrl);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load triggers an immediate new request, so repeated failures keep
                // requesting with no limit in this code.
                AdRequest adRequestAgain = new AdRequest.Builder().build();
                mAdView.loadAd(adRequestAgain);
            }
        });


        return rootView;
    }


    private class MyCustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);
            // Each main-frame navigation, including link taps inside the page, hides the content
            // until onPageFinished shows it again.
            view.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

}
