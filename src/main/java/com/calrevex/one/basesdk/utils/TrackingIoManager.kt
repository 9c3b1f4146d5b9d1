/*
 * Lazily built single instance that forwards to the TrackingIO SDK. ttId is asked of the SDK on
 * every read rather than stored.
 */
package com.calrevex.one.basesdk.utils

import com.reyun.tracking.sdk.Tracking

/** Hands the app's install and login tracking to the TrackingIO SDK. */
class TrackingIoManager private constructor() {

    /** The tracking SDK's device id, sent with init and login. */
    val ttId: String
        get() = Tracking.getDeviceId()

    fun loginSuccessBusiness(userId: String) {
        Tracking.setLoginSuccessBusiness(userId)
    }

    companion object {
        private val INSTANCE by lazy { TrackingIoManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
