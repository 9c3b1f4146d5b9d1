// Stand-in for Reyun's Tracking SDK: device id from utilcode, records the login account.
package com.reyun.tracking.sdk

import android.util.Log
import com.blankj.utilcode.util.DeviceUtils

object Tracking {
    var loginAccountId: String? = null
        private set

    @JvmStatic
    fun getDeviceId(): String = DeviceUtils.getAndroidID()

    @JvmStatic
    fun setLoginSuccessBusiness(accountId: String) {
        loginAccountId = accountId
        Log.i("Tracking", "loginSuccess accountId=$accountId")
    }
}
