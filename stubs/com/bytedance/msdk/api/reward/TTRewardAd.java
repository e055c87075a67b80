// Stand-in for the ad mediation SDK, an ad service that no registry here serves: a reward video. Shown,
// it plays to the end: its show, the video's end, the reward, then its close.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadBase;

import java.util.Collections;
import java.util.Map;

public class TTRewardAd extends TTLoadBase {

    public TTRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        answerLoad(callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        ready = false;
        boolean click = takeClick();
        boolean videoError = takeVideoError();
        later(() -> {
            listener.onRewardedAdShow();
            if (click) {
                listener.onRewardClick();
            }
            if (videoError) {
                listener.onVideoError();
            } else {
                listener.onVideoComplete();
                Map<String, Object> customData = Collections.singletonMap("adnName", PLATFORM_NAME);
                listener.onRewardVerify(() -> customData);
            }
            listener.onRewardedAdClosed();
        });
    }
}
