package org.cocos2dx.javascript;

/**
 * Static settings read by the WeChat login and ad classes.
 */
public class AppConfig {
    public static final String TAG= "AD_TAG";//在logcat输出时设置的tag
    public static final Boolean isDebugLog = false;//控制台日志输出开关

    /**
     * Not final. MRewardVideo.init reads it and sets orientation 1 when true and 2 when false.
     */
    public static boolean VERTICAL = true;  //false 横屏  true 竖屏
    public static final String PublicKey = "";

    //基础信息

    public static final String AppName = "管道恋人3D";
    public static final String GamePackageName = "com.zenvezo.gdlr";//与上传包名一致
    public static final String GameCodeName = "1.0.3";//游戏版本号
    /**
     * Version code kept as a string. It pairs with GameCodeName, so "3" goes with "1.0.3".
     */
    public static final String GameCode = "3";//游戏版本代码
    public static final String GameName = "管道恋人3D";

    // 接入SDK 信息
    public static final String AppId = "YOUR_APP_ID";
    public static final String AppKey = "";
    public static final String Organization = "YOUR_ORGANIZATION";
    public static final String JLInitId = "YOUR_JL_INIT_ID";// 聚量 接入SDK信息
    public static final String JLChannel = "guandaolianren";//渠道号


    // splash 广告 ID
    public static final String ASplashID = "887567823";//正式
    public static final String ANativeID = "";
    // 插屏 广告 ID
    public static final String AInterstitialID = "946719533";//正式
    // 激励视频 广告 ID
    public static final String ARewardedVideoID = "946719534";//正式
    //横幅 广告 ID
    public static final String ABannerID = "946611049";//正式
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;
    //全屏视频 广告 ID
    public static final String FullvideoID = "946719535";
    //插屏广告 尺寸
    public static final int AInsertWidth = 600;
    /**
     * MInterstitialView passes the literals 600 and 900 to setImageAdSize rather than these
     * fields, so changing them alone does not change the request.
     */
    public static final int AInsertHeight = 900;


    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";
    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";

    // 穿山甲 SDK 的AppId
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";
    // 穿山甲 SDK 的Splash ID
    public static final String ASplash_CSJ_AD_ID = "693079";
    // 穿山甲
    public static final String ASplash_CSJ_Code_ID = "";
    // 友盟
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";

    //微信appid
    public static String wxAppId = "YOUR_WX_APP_ID";
}
