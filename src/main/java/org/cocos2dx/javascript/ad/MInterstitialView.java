/*
 * Loads and shows one interstitial ad through the mediation SDK, and reports each stage to the
 * game through AppActivity.listenerMSDK_InsertAd. loadView loads at once if the SDK config is
 * present. Otherwise it registers a config callback that loads later. A successful load sets
 * isLoadSuccess and shows the ad right away when autoShow is set. showView checks the same three
 * conditions before it attaches the listener and shows the ad.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {

    /**
     * Every load replaces this with a new instance, and showView and the listener read whichever
     * one is current.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Only the load callbacks set this, and a show never clears it, so showView also relies on
     * isReady().
     */
    private boolean isLoadSuccess = false;


    /**
     * Kept from the last loadView call and read when the load finishes, not when it starts.
     */
    public boolean autoShow = true;

    public void loadView(Boolean auto){
        autoShow = auto;
        // autoShow is already stored at this point, so a load deferred to configLoad still honours
        // it.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            /** 注册配置拉取回调逻辑 */
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView(){
        if(mInterstitialAd != null){
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }

        // A failed load leaves isLoadSuccess false, and an ad that was never loaded is still null,
        // so both cases end in the log below.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            //设置广告监听
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            //展示
            mInterstitialAd.showAd(AppActivity.activity);
        }else{
            Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }

    private void loadInteractionAd() {
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);

        TTVideoOption option = VideoOptionUtil.getTTVideoOption();
        // The 600 by 900 size is written literally rather than read from AppConfig.AInsertWidth
        // and AInsertHeight, so changing those constants does not affect this slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(option)
                .setImageAdSize(600, 900)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            // 请求广告失败
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                // The payload is hand-built with single quotes; code 5 with message timeout gives
                // {'code':'5','message':'timeout'}.
                AppActivity.listenerMSDK_InsertAd("loadFail", "{" +
                        "'code':'" + adError.code + "'," +
                        "'message':'" + adError.message +
                        "'}");
            }

            // 加载成功
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));
                // isReady() can still be false after a load success; that case sends loadFail with
                // no payload and never shows the ad.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow){
                        showView();
                    }
                }else{
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });
    }

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            //广告来源的相关信息
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();

            Log.e(AppConfig.TAG, "插屏广告" +
                    "  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm
            );
            // platformId is an int and stays unquoted, while adId and ecpm are quoted strings.
            AppActivity.listenerMSDK_InsertAd("show", "{" +
                    "'adId':'" + adNetworkRitId + "'," +
                    "'ecpm':'" + preEcpm + "'," +
                    "'platformId':" + adNetworkPlatformId +
                    "}");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }

    };
    /**
     * 配置加载完成后加载广告
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            // Uses the autoShow value stored by the most recent loadView.
            loadInteractionAd();
        }
    };

}
