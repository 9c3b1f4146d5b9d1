// Stand-in for Bytedance's GameReportHelper: keeps events in a list and logs them.
package com.bytedance.applog

import android.util.Log

object GameReportHelper {
    val events = mutableListOf<String>()

    @JvmStatic
    fun onEventLogin(method: String, isSuccess: Boolean) {
        events.add("login:$method:$isSuccess")
        Log.i("GameReportHelper", "login method=$method success=$isSuccess")
    }
}
