// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. There is
// no ad server: loadAd only records the request and never answers by itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdView extends View {

    private final List<AdRequest> requests = new ArrayList<>();
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        requests.add(request);
    }

    /** The requests handed to loadAd, oldest first. */
    public List<AdRequest> getRequests() {
        return Collections.unmodifiableList(requests);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
