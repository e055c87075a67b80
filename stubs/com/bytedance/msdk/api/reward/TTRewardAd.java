// Stand-in for the ad mediation SDK, an ad service that no registry here serves: a reward video. Shown,
// it plays to the end: its show, the video's end, the reward, then its close.
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTLoadBase;

import java.util.Collections;
import java.util.Map;

public class TTRewardAd extends TTLoadBase {
    private static Map<String, Object> nextRewardData;

    /** For tests: the next reward carries this custom data instead of the network's name. */
    public static void rewardDataOnNextShow(Map<String, Object> customData) {
        nextRewardData = customData;
    }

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
        Map<String, Object> customData = nextRewardData != null
                ? nextRewardData : Collections.singletonMap("adnName", PLATFORM_NAME);
        nextRewardData = null;
        later(() -> {
            listener.onRewardedAdShow();
            if (click) {
                listener.onRewardClick();
            }
            if (videoError) {
                listener.onVideoError();
            } else {
                listener.onVideoComplete();
                listener.onRewardVerify(() -> customData);
            }
            listener.onRewardedAdClosed();
        });
    }
}
