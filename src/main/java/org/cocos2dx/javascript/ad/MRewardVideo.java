/*
 * Loads and plays a rewarded video through the mediation SDK, and reports its lifecycle to the
 * game through AppActivity.listenerMSDK_Video. showView stores the user ID and extra data, then
 * plays a ready ad at once. If no ad is ready, it starts a load, fetching the SDK config first if
 * needed. When the material is cached, the auto-play flag set by showView makes it play. Closing
 * the ad clears that flag and loads the next ad without showing it. init resets the user data and
 * picks the orientation from AppConfig.VERTICAL.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    //视频广告
    private TTRewardAd mttRewardAd;
    // 1 竖屏  2 横屏
    private int orientation = 1;
    /**
     * loadAd reads userId and media_extra when it builds the slot, so values passed to showView
     * only reach loads started from then on.
     */
    public String userId = "";
    public String media_extra ="";
    // 加载成功标记
    private boolean loadSuccess = false;
    //素材缓存完成后自动播放
    private  boolean isAutoPlayer = false;

    public void init(){
        userId ="";
        media_extra = "";
        isAutoPlayer = false;
        // true gives orientation 1, false gives 2.
        if(AppConfig.VERTICAL){
            orientation = 1;
        }else{
            orientation = 2;
        }

    }
    public void showView(String userId,String media_extra){
        isAutoPlayer = true;
        this.userId = userId;
        this.media_extra = media_extra;
        // If no ad is ready, the load below later plays it through onRewardVideoCached, since
        // isAutoPlayer is already true.
        if(loadSuccess && mttRewardAd != null && mttRewardAd.isReady()){
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity,mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG, "无缓存，加载");
            loadAdWithCallback();
        }
    }

    //显示视频广告，未就绪且play为false时重新加载
    private void showAd(boolean play){
        // The cache callback passes play as true, so a not-ready ad there is only logged and no
        // further load starts.
        if(loadSuccess && mttRewardAd != null && mttRewardAd.isReady()){
            mttRewardAd.showRewardAd(AppActivity.activity,mTTRewardedAdListener);
        }else{
            Log.d(AppConfig.TAG,"请先加载广告 loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", mttRewardAd.isReady():"+(mttRewardAd != null && mttRewardAd.isReady()));
            if(!play){
                loadAdWithCallback();
            }
        }
    }

    /**
     * 加载广告
     */
    private void loadAdWithCallback() {
        //无配置时先请求config，有配置时直接加载

        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // configLoad below calls loadAd when the SDK reports the config.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 配置加载完成后加载广告
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    private void loadAd(){
        // Each load swaps in a new ad object, and the show listener's getters read this latest
        // one.
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption option = VideoOptionUtil.getTTVideoOption();
        Map<String, String> customData = new HashMap<String, String>();//额外上传数据
        // The same media_extra value goes under both keys, pangle and gdt.
        customData.put("pangle", media_extra);
        customData.put("gdt", media_extra);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(option)//视频播放优化配置，用于控制视频广告的播放行为，包括是否自动播放、是否静音播放等设置。
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(userId) //用户id
                .setCustomData(customData)// 把媒体额外信息传进来
                .setOrientation(orientation);// 期望视频的播放方向
        mttRewardAd.loadRewardAd(builder.build(), new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess=false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_Video("loadFail", "{" +
                        "'code':'" + adError.code + "'," +
                        "'message':'" + adError.message + "'" +
                        "}");
            }

            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !" + mttRewardAd.isReady());
                // loadSuccess is already true here, so an ad that is not yet ready still sends
                // loadFail while the flag stays set.
                if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                }else{
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                // A load started by onRewardedAdClosed only caches, because that handler cleared
                // isAutoPlayer before loading.
                loadSuccess = true;
                if(isAutoPlayer){
                    showAd(true);
                }
            }

        });
    }
    private TTRewardedAdListener mTTRewardedAdListener=new TTRewardedAdListener() {

        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");

            //广告网络平台id
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId();
            //广告网络的代码位id
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            //预估ecpm
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG, "视频广告" +
                    "  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId：" + adNetworkRitId + "   preEcpm: " + preEcpm
            );

            // Uses the same single-quoted format, with an unquoted int platformId, e.g.
            // {'adId':'a','ecpm':'1.5','platformId':3}.
            AppActivity.listenerMSDK_Video("show", "{" +
                    "'adId':'" + adNetworkRitId + "'," +
                    "'ecpm':'" + preEcpm + "'," +
                    "'platformId':" + adNetworkPlatformId +
                    "}");
        }

        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            // This path calls loadAd directly and skips the config check in loadAdWithCallback.
            AppActivity.listenerMSDK_Video("close");
            //防止出错重复调用
            isAutoPlayer = false;
            //重新加载
            loadAd();
        }

        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // After a close the flag is false, so errors from later plays are only logged until
            // showView runs again.
            if(isAutoPlayer){
                AppActivity.listenerMSDK_Video("error");
            }
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // customData, or its adnName, may be missing. Only the "gdt" transId is logged from it.
            Map map = rewardItem.getCustomData();
            if (map != null && map.get("adnName") != null) {
                String adnName = (String) map.get("adnName");
                switch (adnName) {
                    case "gdt":
                        Logger.d(AppConfig.TAG, "rewardItem gdt: "+ map.get("transId"));
                        break;
                    default:
                        break;
                }
            }

            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // Sent on every verify callback, whatever customData holds.
            AppActivity.listenerMSDK_Video("reward");
        }

        @Override
        public void onSkippedVideo() {
            // A skip is only logged, and the game gets no event for it.
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");

        }
    };
}
