/*
 * Receives OpenSDK callbacks. onCreate passes the launching intent to the shared
 * AppActivity.wxApi, which calls onReq or onResp on this activity. onResp logs the result code and
 * forwards the auth code to AppActivity.listener_weiXin only when the code is ERR_OK and ReqState
 * is 0. It then resets ReqState to -1 and closes the activity.
 */
package com.zenvezo.gdlr.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果没回调onResp，八成是这句没有写
        try {
            // Exceptions are only printed, and without onResp the activity never reaches finish().
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG,"onPayFinish, errCode = " );
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(AppConfig.TAG,"微信回调"+resp.errCode);
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                Log.e(AppConfig.TAG,"请求被拒绝");
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                Log.e(AppConfig.TAG,"发送取消");
                Log.e(AppConfig.TAG,"请求被拒绝");
                break;
            }
            case BaseResp.ErrCode.ERR_OK:
                // The response is cast to SendAuth.Resp only in this state; in any other state a
                // successful response is dropped.
                if (AppActivity.ReqState == 0) {
                    // 登陆
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    String code = sendResp.code;
                    AppActivity.listener_weiXin(code);
                }
                break;
            default:
                Log.e(AppConfig.TAG,"发送返回");
                break;
        }
        // Every branch reaches this reset, whatever the error code.
        AppActivity.ReqState=-1;
        finish();

    }

}
