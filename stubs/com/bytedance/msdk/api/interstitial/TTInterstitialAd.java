// Stand-in for the ad mediation SDK, an ad service that no registry here serves: an interstitial. Shown,
// it plays to the end: its show, then its close.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadBase;

public class TTInterstitialAd extends TTLoadBase {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        answerLoad(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        boolean click = takeClick();
        TTInterstitialAdListener shown = listener;
        later(() -> {
            shown.onInterstitialShow();
            if (click) {
                shown.onInterstitialAdClick();
            }
            shown.onInterstitialClosed();
        });
    }
}
