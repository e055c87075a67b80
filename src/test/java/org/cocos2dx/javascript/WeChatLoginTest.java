/*
 * Tests the WeChat login path: weiXinLogin sends an auth request to WeChat, and WeChat's answer,
 * replayed through the open SDK, starts WXEntryActivity. That activity must pass the code to the
 * game only for an OK answer to a pending login, reset the pending state, and finish.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.gdlr.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() throws Exception {
        // ReqState is static and outlives a test, so each test starts with no login pending.
        AppActivity.ReqState = -1;
        Game.start();
        // Drops the activities started during launch, so getNextStartedActivity returns only the
        // intents these tests cause.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void loginCodeFromWeChatReachesGame() {
        AppActivity.weiXinLogin();

        assertEquals(0, AppActivity.ReqState);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras to check the scope that went to WeChat.
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "CODE-123");

        assertEquals(List.of("listener_weiXin(\"CODE-123\")"), Game.calls());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledOrDeniedLoginPassesNoCode() {
        // Both refusals are answered with no code; each round starts a new login, so ReqState is 0
        // before each answer.
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            AppActivity.weiXinLogin();
            WXEntryActivity entry = answer(errCode, null);

            assertEquals(List.of(), Game.calls());
            assertEquals(-1, AppActivity.ReqState);
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void okAnswerWithoutLoginRequestPassesNoCode() {
        // ReqState is still -1 from the setup, so the game receives nothing even for an OK answer
        // carrying a code.
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "CODE-123");

        assertEquals(List.of(), Game.calls());
        assertTrue(entry.isFinishing());
    }

    /** Plays WeChat's part: its answer to the app's auth request, as the SDK sends it. */
    private WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // Sends the bundle to this app's package; the next started activity must then be
        // WXEntryActivity.
        MMessageActV2.send(app, args);

        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        // Only create runs, so the answer is handled in onCreate, and the returned activity lets
        // callers check that it finished.
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create().get();
    }
}
