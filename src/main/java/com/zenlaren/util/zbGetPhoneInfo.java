/*
 * Reads the app's own version name through a statically held Activity. setActivity must run first;
 * otherwise getVersion throws a NullPointerException.
 */
package com.zenlaren.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class zbGetPhoneInfo {

    private static Activity mActivity;

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }

    //应用版本名
    public static String getVersion() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get an empty string when the package cannot be found.
            return "";
        }
    }
}
