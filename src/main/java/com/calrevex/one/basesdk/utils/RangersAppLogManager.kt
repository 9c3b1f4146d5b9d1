/*
 * Single lazily built instance that passes login results and the user id straight to the SDK, with
 * no checks or caching.
 */
package com.calrevex.one.basesdk.utils

import com.bytedance.applog.AppLog
import com.bytedance.applog.GameReportHelper

/** Hands the app's analytics to the Rangers AppLog SDK. */
class RangersAppLogManager private constructor() {

    fun onEventLogin(method: String, isSuccess: Boolean) {
        GameReportHelper.onEventLogin(method, isSuccess)
    }

    fun setUserUniqueID(userId: String) {
        AppLog.setUserUniqueID(userId)
    }

    companion object {
        private val INSTANCE by lazy { RangersAppLogManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
