// Stand-in for Google Mobile Ads' InterstitialAd: no network is asked. An empty ad unit id fails,
// any other loads; a shown ad closes at once. Answers come later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored, and a successful load calls no listener, unlike the SDK, which calls
     * onAdLoaded.
     */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(1); // an invalid request
            } else {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(() -> listener.onAdClosed());
        }
    }
}
