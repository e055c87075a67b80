// Stand-in for the Cocos engine's bridge into the game's script, which is not rebuilt here: it
// logs each script it is given, so a run shows what reaches the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
