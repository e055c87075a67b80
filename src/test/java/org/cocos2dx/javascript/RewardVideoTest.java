/*
 * Drives the reward video through AppActivity.showMSDK_Video against the stub SDK and checks the
 * events the game receives. A show with nothing loaded loads and plays, a finished video earns a
 * reward, and a load failure, a video error, a click, or reward data without the network name each
 * reach the game as expected.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTLoadBase;
import com.bytedance.msdk.api.reward.TTRewardAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private static final String LOADED = "listenerMSDK_Video(\"loadSuccess\")";
    private static final String SHOWN = "listenerMSDK_Video(\"show\",\"{'adId':'" + AppConfig.ARewardedVideoID + "',";

    @Before
    public void startApp() throws Exception {
        Game.start();
    }

    /** The game's calls, with the show's payload cut after the ad unit id. */
    private static List<String> calls() {
        // Maps any show call to the bare SHOWN prefix so whole lists can be compared with
        // assertEquals.
        return Game.calls().stream().map(call -> call.startsWith(SHOWN) ? SHOWN : call).toList();
    }

    private static String event(String type) {
        return "listenerMSDK_Video(\"" + type + "\")";
    }

    @Test
    public void videoLoadsPlaysRewardsThenNextIsPreloadedNotPlayed() {
        List<String> watched = List.of(SHOWN, event("finish"), event("reward"), event("close"));

        AppActivity.showMSDK_Video("user-1", "extra");
        Game.idle();
        List<String> first = calls();
        assertEquals(LOADED, first.get(0));
        assertEquals(watched, first.subList(1, 5));
        // After the close, the next ad is loaded again, and it is only reported as loaded, not
        // played.
        assertEquals(List.of(LOADED), first.subList(5, first.size()));

        AppActivity.showMSDK_Video("user-1", "extra");
        Game.idle();
        // The second show's calls start where the first's ended, at index first.size(), for
        // example 6. They begin directly with SHOWN, with no loadSuccess, so the preloaded ad is
        // the one played.
        List<String> second = calls().subList(first.size(), calls().size());
        assertEquals(watched, second.subList(0, 4));
    }

    @Test
    public void failedLoadReachesGameWithCodeAndMessage() {
        TTLoadBase.failNextLoad(new AdError(40001, "no fill"));
        AppActivity.showMSDK_Video("user-1", "extra");
        Game.idle();

        assertEquals(List.of("listenerMSDK_Video(\"loadFail\",\"{'code':'40001','message':'no fill'}\")"),
                Game.calls());
    }

    @Test
    public void videoErrorAndClickReachGame() {
        TTLoadBase.videoErrorOnNextShow();
        TTLoadBase.clickOnNextShow();
        AppActivity.showMSDK_Video("user-1", "extra");
        Game.idle();

        List<String> calls = calls();
        // A video error replaces finish and reward, while the click comes right after the show and
        // the close still follows.
        assertEquals(List.of(SHOWN, event("click"), event("error")), calls.subList(1, 4));
        assertFalse(calls.contains(event("reward")));
        assertTrue(calls.contains(event("close")));
    }

    @Test
    public void rewardWithoutNetworkNameStillReachesGame() {
        // Custom data without adnName replaces the stub's default of the network name.
        TTRewardAd.rewardDataOnNextShow(Map.of("transId", "t-1"));
        AppActivity.showMSDK_Video("user-1", "extra");
        Game.idle();

        assertEquals(List.of(SHOWN, event("finish"), event("reward"), event("close")), calls().subList(1, 5));
    }
}
