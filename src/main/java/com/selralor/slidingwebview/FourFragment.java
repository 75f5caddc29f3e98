/*
 * Displays a single web page with a banner ad beneath the same layout. onCreateView inflates the
 * layout, requests an ad, configures the WebView and loads the address held in a string resource.
 * The nested WebViewClient uses the fragment's progressBar field to show a spinner and hide the
 * page while loading, then restore the page. A listener re-requests an ad each time loading one
 * fails.
 */
package com.selralor.slidingwebview;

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

public class FourFragment extends Fragment {


    private String FourUrl;
    private WebView FourWebView;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false; the fragment framework attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_four, container, false);

        // Kept final so the AdListener created below can call loadAd on it again.
        final AdView mAdView = rootView.findViewById(R.id.BannerAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        FourUrl = getString(R.string.four);

        FourWebView = rootView.findViewById(R.id.FourWebView);
        progressBar = rootView.findViewById(R.id.progressBar);

        FourWebView.setFocusable(true);
        FourWebView.setFocusableInTouchMode(true);
        // Gives the WebView focus so the loaded page can receive keyboard input.
        FourWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        FourWebView.getSettings().setLightTouchEnabled(true);

        FourWebView.getSettings().setJavaScriptEnabled(true);
        FourWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        FourWebView.getSettings().setDomStorageEnabled(true);
        // Set before loadUrl so the first load is already reported; the callbacks rely on
        // progressBar, which is assigned before this point.
        FourWebView.setWebViewClient(new MyCustomWebViewClient());
        FourWebView.getSettings().setAppCacheEnabled(true);
        FourWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        FourWebView.loadUrl(FourUrl);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Retries right after each failure with a new request; no retry count or delay is
                // kept.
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
            // Using GONE collapses the WebView from the layout until onPageFinished makes it
            // visible again.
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
