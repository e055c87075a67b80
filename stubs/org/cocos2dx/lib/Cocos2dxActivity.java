// Stand-in for the Cocos engine's activity, which is not rebuilt here: a plain Activity without the
// engine's GL view, enough for the app's own code to run.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** The stand-in has no GL thread: the task runs on the main thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
