// Stand-in for Umeng's MobclickAgent: keeps events in a list and logs them.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun onEventObject(context: Context?, eventId: String, map: Map<String, Any?>) {
        events.add(eventId to map.toMap())
        Log.i("MobclickAgent", "$eventId $map")
    }
}
