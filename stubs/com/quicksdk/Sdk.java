// Stand-in for the channel SDK, which no registry serves.
// init reports to the init notifier; exit reports a confirmed exit to the exit notifier.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {

    private static final Sdk instance = new Sdk();

    private boolean inited = false;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        inited = true;
        QuickSDK.getInstance().initNotifier.onSuccess();
    }

    boolean isInited() {
        return inited;
    }

    // the player confirms the exit
    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    // lifecycle the activity forwards; the stand-in keeps no state for them
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
