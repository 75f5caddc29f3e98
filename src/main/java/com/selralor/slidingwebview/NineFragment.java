/*
 * Presents one web page together with a banner ad. onCreateView inflates the layout, sends the
 * first ad request, configures the WebView and loads a URL read from a string resource. The inner
 * WebViewClient toggles the fragment's progressBar field against the WebView itself around each
 * page load. The AdListener answers each failed ad load with a new request.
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
 * Turns off the lint warning for the JavaScript setting applied below.
 */
@SuppressLint("SetJavaScriptEnabled")
public class NineFragment extends Fragment {


    private String NineUrl;
    private WebView NineWebView;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Not attached here; the fragment framework adds the returned view to container.
        View rootView = inflater.inflate(R.layout.fragment_nine, container, false);

        // Final so the anonymous listener can capture it and request again.
        final AdView mAdView = rootView.findViewById(R.id.BannerAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        NineUrl = getString(R.string.nine);

        NineWebView = rootView.findViewById(R.id.NineWebView);
        progressBar = rootView.findViewById(R.id.progressBar);

        NineWebView.setFocusable(true);
        NineWebView.setFocusableInTouchMode(true);
        // Taking focus in touch mode lets the loaded page receive key input.
        NineWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        NineWebView.getSettings().setLightTouchEnabled(true);

        NineWebView.getSettings().setJavaScriptEnabled(true);
        NineWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        NineWebView.getSettings().setDomStorageEnabled(true);
        // This assignment and progressBar both precede loadUrl, so the first load runs the
        // callbacks with a non-null progress bar.
        NineWebView.setWebViewClient(new MyCustomWebViewClient());
        NineWebView.getSettings().setAppCacheEnabled(true);
        NineWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        NineWebView.loadUrl(NineUrl);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Each failure issues another request straight away; nothing here caps or delays
                // the retries.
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
            // GONE removes the WebView from layout until onPageFinished shows it again.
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
