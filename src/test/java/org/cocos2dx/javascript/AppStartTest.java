/*
 * Launches the app through its launcher intent and checks that AppActivity's onCreate ran: the
 * static instance is set, WeChat got one register broadcast, and the ad SDK's config finished
 * loading.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromLauncherIntent() throws Exception {
        AppActivity started = Game.start();
        // Runs the main looper to the end, so the stub SDK's config load, posted one second after
        // initialize, has happened before configLoadSuccess is checked.
        Game.idle();

        assertSame(started, AppActivity.activity);
        assertEquals("com.zenvezo.gdlr", started.getPackageName());
        List<String> registered = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (ConstantsAPI.ACTION_HANDLE_APP_REGISTER.equals(sent.getAction())) {
                registered.add(sent.getStringExtra(ConstantsAPI.CONTENT));
            }
        }
        assertEquals(List.of("weixin://registerapp?appid=" + AppConfig.wxAppId), registered);
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }
}
