/*
 * Shows a single web page with a banner ad. onCreateView inflates a layout that holds an AdView, a
 * WebView and a ProgressBar, starts an ad request and loads into the WebView the URL stored in a
 * string resource. The nested WebViewClient reads the fragment's progressBar field to show a
 * spinner instead of the page while each load runs. The AdListener asks for another ad after any
 * failed load.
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
 * Suppresses lint's warning about the JavaScript setting on the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class OneFragment extends Fragment {

    private String OneUrl;
    private WebView OneWebView;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The framework attaches the returned view itself, so attachToRoot is false.
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);

        // Must be final for the anonymous AdListener that retries on failure.
        final AdView mAdView = rootView.findViewById(R.id.BannerAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        OneUrl = getString(R.string.one);

        OneWebView = rootView.findViewById(R.id.OneWebView);
        progressBar = rootView.findViewById(R.id.progressBar);

        OneWebView.setFocusable(true);
        OneWebView.setFocusableInTouchMode(true);
        // Focus lets the page accept keys, such as typing into its form fields.
        OneWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        OneWebView.getSettings().setLightTouchEnabled(true);

        OneWebView.getSettings().setJavaScriptEnabled(true);
        OneWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        OneWebView.getSettings().setDomStorageEnabled(true);
        // Set before loadUrl so the first load is reported; progressBar is already assigned above,
        // as the callbacks require.
        OneWebView.setWebViewClient(new MyCustomWebViewClient());
        OneWebView.getSettings().setAppCacheEnabled(true);
        OneWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        OneWebView.loadUrl(OneUrl);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdRequest adRequestAgain = new AdRequest.Builder().build();
                // Retries at once after each failure, with no count or delay kept here.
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
            // Hidden with GONE for each main-frame navigation, then restored in onPageFinished.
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
