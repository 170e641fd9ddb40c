// Stand-in for Umeng's analytics SDK, whose service can't be had here: each call is written to the
// app's log under the tag MobclickAgent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "onEvent " + eventId);
    }

    /**
     * The map is typed Map<String, String> here, whereas Umeng's method takes Map<String, Object>.
     */
    public static void onEventObject(Context context, String eventId, Map<String, String> map) {
        Log.i("MobclickAgent", "onEventObject " + eventId + " " + map);
    }
}
