/*
 * Shows one web page with a banner ad. onCreateView inflates a layout containing an AdView, a
 * WebView and a ProgressBar, begins loading an ad, configures the WebView and loads the URL taken
 * from a string resource. The private WebViewClient uses the fragment's shared progressBar field
 * to swap the visible view as loads start and finish. When an ad fails to load, the listener
 * immediately sends another request.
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

public class HomeFragment extends Fragment {


    private String HomeUrl;
    private WebView HomeWebView;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment framework, which adds the
        // returned root to the container.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Final because the anonymous AdListener below captures it to retry the ad load.
        final AdView mAdView = rootView.findViewById(R.id.BannerAds);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The address to show is read from a string resource.
        HomeUrl = getString(R.string.home);

        HomeWebView = rootView.findViewById(R.id.HomeWebView);
        progressBar = rootView.findViewById(R.id.progressBar);

        HomeWebView.setFocusable(true);
        HomeWebView.setFocusableInTouchMode(true);
        // Focus is requested so the page can take key input, such as text typed into its fields.
        HomeWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);
        HomeWebView.getSettings().setLightTouchEnabled(true);
        HomeWebView.getSettings().setJavaScriptEnabled(true);
        HomeWebView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        HomeWebView.getSettings().setDomStorageEnabled(true);
        // Installed before loadUrl so the first load already toggles the spinner. progressBar is
        // assigned above, so the client never reads a null field.
        HomeWebView.setWebViewClient(new MyCustomWebViewClient());
        HomeWebView.getSettings().setAppCacheEnabled(true);
        HomeWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        HomeWebView.loadUrl(HomeUrl);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Every failure starts a new request immediately; this code neither limits nor
                // spaces the retries.
                AdRequest adRequestAgain = new AdRequest.Builder().build();
                mAdView.loadAd(adRequestAgain);
            }
        });


        return rootView;
    }


    /**
     * Overrides WebViewClient callbacks to toggle the ProgressBar while a page loads.
     */
    private class MyCustomWebViewClient extends WebViewClient {

        // Show the ProgressBar and hide the WebView
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);
            // Fires for each main-frame navigation, including links followed inside the page, so
            // the content is hidden again for each one.
            view.setVisibility(View.GONE);
        }

        // Hide the ProgressBar and display the WebView
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

}
