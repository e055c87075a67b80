// Stand-in for the ad mediation SDK, an ad service that no registry here serves: its logger.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
