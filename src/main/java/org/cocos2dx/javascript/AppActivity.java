/*
 * Connects the Cocos game's script to WeChat login and to the ad mediation SDK. onCreate must run
 * before any static entry point. It stores this instance and the WeChat API in static fields,
 * registers the app with WeChat, starts the ad SDK, and builds the interstitial and reward-video
 * helpers that the entry points reach through the stored instance. Results flow back through the
 * listener methods, which turn an event type and optional data into a script call run on the
 * engine's GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher. The game's script calls its static methods; its listener methods answer the game
 * by calling the script's global function of the same name.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /** -1 when no WeChat request is pending, 0 while a login is. */
    public static int ReqState = -1;

    private MInterstitialView interstitialView;
    private MRewardVideo rewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every static entry point and callGame dereference this field, so calling them before
        // onCreate throws a NullPointerException.
        activity = this;

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);

        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());
        interstitialView = new MInterstitialView();
        rewardVideo = new MRewardVideo();
        rewardVideo.init();
    }

    // The game's calls.

    public static void weiXinLogin() {
        // Marks a login as pending before the request leaves; nothing in this class sets it back
        // to -1.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public static void loadMSDK_InsertAd(boolean autoShow) {
        activity.interstitialView.loadView(autoShow);
    }

    public static void showMSDK_InsertAd() {
        activity.interstitialView.showView();
    }

    public static void showMSDK_Video(String userId, String mediaExtra) {
        activity.rewardVideo.showView(userId, mediaExtra);
    }

    // The answers to the game.

    public static void listener_weiXin(String code) {
        callGame("listener_weiXin", code);
    }

    public static void listenerMSDK_InsertAd(String type) {
        callGame("listenerMSDK_InsertAd", type);
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callGame("listenerMSDK_InsertAd", type, data);
    }

    public static void listenerMSDK_Video(String type) {
        callGame("listenerMSDK_Video", type);
    }

    public static void listenerMSDK_Video(String type, String data) {
        callGame("listenerMSDK_Video", type, data);
    }

    /** Evaluates function("arg",...) in the game's script on the engine's GL thread. */
    private static void callGame(String function, String... args) {
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            // Each argument is copied between double quotes as it is, with no escaping, and only
            // the first has no leading comma. For example, function listenerMSDK_InsertAd with
            // args loadFail and payload gives listenerMSDK_InsertAd("loadFail","payload").
            script.append(i == 0 ? "\"" : ",\"").append(args[i]).append('"');
        }
        final String line = script.append(')').toString();
        // The lambda captures the finished string, so the script is built on the calling thread
        // and only evaluated on the GL thread.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(line));
    }
}
