// Stand-in for the ad mediation SDK, an ad service that no registry here serves: what every ad has.
// Its ads come from one network; a load or a show answers later on the main thread. A test's own
// call may have the next load fail, or the next shown ad report a click or a video error.
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class TTLoadBase {
    protected static final int PLATFORM_ID = 1;
    protected static final String PLATFORM_NAME = "pangle";

    private static AdError nextLoadError;
    private static boolean clickOnNextShow;
    private static boolean videoErrorOnNextShow;

    private final String adUnitId;
    protected boolean ready;

    protected TTLoadBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** For tests: the next load fails with this error. */
    public static void failNextLoad(AdError error) {
        nextLoadError = error;
    }

    /** For tests: the next shown ad reports a click. */
    public static void clickOnNextShow() {
        clickOnNextShow = true;
    }

    /** For tests: the next shown reward ad reports a video error instead of its end. */
    public static void videoErrorOnNextShow() {
        videoErrorOnNextShow = true;
    }

    /** Answers a load later on the main thread: with the error a test set, else with a ready ad. */
    protected void answerLoad(Consumer<AdError> onFail, Runnable onLoad) {
        AdError error = nextLoadError;
        nextLoadError = null;
        later(() -> {
            if (error != null) {
                onFail.accept(error);
                return;
            }
            ready = true;
            onLoad.run();
        });
    }

    protected static boolean takeClick() {
        boolean click = clickOnNextShow;
        clickOnNextShow = false;
        return click;
    }

    protected static boolean takeVideoError() {
        boolean error = videoErrorOnNextShow;
        videoErrorOnNextShow = false;
        return error;
    }

    protected static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "100";
    }
}
