/*
 * Sends Umeng custom events through one private helper. Each public method uses a fixed event id
 * and passes at most one attribute, and the methods are grouped by page in nested classes.
 */
package com.player.gamestation.umeng.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Umeng analytics events.
 */
public class UmengEventUtils {

    private static void onEvent(Context context, String eventId, String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        // A null key leaves the map empty, so the event is recorded with no attributes and any
        // value is dropped.
        if (key != null) {
            map.put(key, value);
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }

    public static class MeOnClickEvent {
        public static void um_OnClick_Me_Personal_VIP(Context context, String key, int vipLevel) {
            // vipLevel goes into the map boxed as an Integer under the caller's key.
            onEvent(context, "um_OnClick_Me_Personal_VIP", key, vipLevel);
        }

        public static void um_OnClick_Me_Ad(Context context) {
            onEvent(context, "um_OnClick_Me_Ad", null, null);
        }

        public static void um_OnClick_Invite_Friend(Context context) {
            onEvent(context, "um_OnClick_Invite_Friend", null, null);
        }

        public static void um_OnClick_Me_MyCustomerService(Context context) {
            onEvent(context, "um_OnClick_Me_MyCustomerService", null, null);
        }
    }

    public static class MePageEvent {
        public static void um_OnPage_Me(Context context) {
            onEvent(context, "um_OnPage_Me", null, null);
        }
    }

    public static class OtherOnClickEvent {
        public static void um_OnClick_Other_Float_Window(Context context, String key, String value) {
            // Example from the float test: the game-name key with value Game is recorded as this
            // event's single attribute.
            onEvent(context, "um_OnClick_Other_Float_Window", key, value);
        }
    }
}
