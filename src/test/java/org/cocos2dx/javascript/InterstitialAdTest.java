/*
 * Drives the interstitial ad through AppActivity's static calls against the stub SDK. It checks
 * the exact script calls the game receives for load, show, click, close and a failed load.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTLoadBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private static final String LOADED = "listenerMSDK_InsertAd(\"loadSuccess\")";
    /**
     * Only a prefix: the show's payload continues after the interstitial unit id with fields these
     * tests do not check.
     */
    private static final String SHOWN = "listenerMSDK_InsertAd(\"show\",\"{'adId':'" + AppConfig.AInterstitialID + "',";
    private static final String CLOSED = "listenerMSDK_InsertAd(\"close\")";

    @Before
    public void startApp() throws Exception {
        Game.start();
    }

    @Test
    public void loadRightAfterStartWaitsForConfigThenShows() {
        AppActivity.loadMSDK_InsertAd(true);
        // Nothing reaches the game before the main looper runs, since the stub posts the config
        // load and every ad answer to it.
        assertEquals(List.of(), Game.calls());

        Game.idle();

        List<String> calls = Game.calls();
        assertEquals(3, calls.size());
        assertEquals(LOADED, calls.get(0));
        assertTrue(calls.get(1), calls.get(1).startsWith(SHOWN));
        assertEquals(CLOSED, calls.get(2));
    }

    @Test
    public void adIsShownOnlyWhenReadyAndAskedFor() {
        AppActivity.showMSDK_InsertAd();
        Game.idle();
        // Showing before anything was loaded sends the game no event at all.
        assertEquals(List.of(), Game.calls());

        AppActivity.loadMSDK_InsertAd(false);
        Game.idle();
        // With autoShow false, a successful load only reports loadSuccess, and the ad waits for
        // showMSDK_InsertAd.
        assertEquals(List.of(LOADED), Game.calls());

        AppActivity.showMSDK_InsertAd();
        Game.idle();
        List<String> calls = Game.calls();
        assertEquals(3, calls.size());
        assertTrue(calls.get(1), calls.get(1).startsWith(SHOWN));
        assertEquals(CLOSED, calls.get(2));
    }

    @Test
    public void failedLoadReachesGameWithCodeAndMessage() {
        TTLoadBase.failNextLoad(new AdError(40001, "no fill"));
        AppActivity.loadMSDK_InsertAd(true);
        Game.idle();

        assertEquals(List.of("listenerMSDK_InsertAd(\"loadFail\",\"{'code':'40001','message':'no fill'}\")"),
                Game.calls());
    }

    @Test
    public void clickReachesGame() {
        TTLoadBase.clickOnNextShow();
        AppActivity.loadMSDK_InsertAd(true);
        Game.idle();

        List<String> calls = Game.calls();
        // A click arrives between show and close, so index 0 is loadSuccess, 1 the show, 2 the
        // click and 3 the close.
        assertEquals("listenerMSDK_InsertAd(\"click\")", calls.get(2));
        assertEquals(CLOSED, calls.get(3));
    }
}
