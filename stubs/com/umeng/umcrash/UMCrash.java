// Stand-in for Umeng's crash SDK, whose service can't be had here: each custom log is written to the
// app's log under the tag UMCrash.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(String log, String type) {
        Log.i("UMCrash", type + " " + log);
    }
}
