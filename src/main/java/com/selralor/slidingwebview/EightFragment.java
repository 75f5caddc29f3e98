/*
 * Shows one web page with a banner ad: onCreateView inflates a layout holding an AdView, a WebView
 * and a ProgressBar, sends an ad request, sets up the WebView and loads a URL read from a string
 * resource. The inner WebViewClient reads the fragment's progressBar field and swaps which of the
 * two views is visible as each load starts and ends. A listener on the AdView sends a new ad
 * request whenever one fails.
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
 * Silences the lint warning raised by turning on JavaScript in the WebView below.
 */
@SuppressLint("SetJavaScriptEnabled")
public class EightFragment extends Fragment {


    private String EightUrl;
    private WebView EightWebView;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_eight, container, false);

        // Final so the anonymous AdListener below can capture it and load another ad.
        final AdView mAdView = rootView.findViewById(R.id.BannerAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The page address comes from a string resource, so it can be changed without touching
        // this code.
        EightUrl = getString(R.string.eight);

        EightWebView = rootView.findViewById(R.id.EightWebView);
        progressBar = rootView.findViewById(R.id.progressBar);

        EightWebView.setFocusable(true);
        EightWebView.setFocusableInTouchMode(true);
        EightWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        EightWebView.getSettings().setLightTouchEnabled(true);

        EightWebView.getSettings().setJavaScriptEnabled(true);
        EightWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        EightWebView.getSettings().setDomStorageEnabled(true);
        // The client is installed, and progressBar is assigned above, before loadUrl, so the first
        // load already drives the toggle. The client reads progressBar from the fragment and would
        // hit null if the field were still unset.
        EightWebView.setWebViewClient(new MyCustomWebViewClient());
        EightWebView.getSettings().setAppCacheEnabled(true);
        EightWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        EightWebView.loadUrl(EightUrl);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Each failure builds a fresh request and loads again at once; nothing here counts
                // or delays these retries.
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
            // GONE rather than INVISIBLE, so the WebView takes no layout space while the spinner
            // shows; onPageFinished makes it visible again.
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
