// Stand-in for the ad mediation SDK, an ad service that no registry here serves: the SDK's entry
// point. After initialize, its config loads a second later on the main thread (the real SDK fetches
// it from its server), then each callback that waits for it is told once.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class TTMediationAdSdk {
    private static final long CONFIG_LOAD_MILLIS = 1000;
    private static boolean configLoaded;
    private static final Set<TTSettingConfigCallback> waiting = new LinkedHashSet<>();

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = false;
        waiting.clear();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            for (TTSettingConfigCallback callback : new ArrayList<>(waiting)) {
                waiting.remove(callback);
                callback.configLoad();
            }
        }, CONFIG_LOAD_MILLIS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        waiting.add(callback);
    }
}
