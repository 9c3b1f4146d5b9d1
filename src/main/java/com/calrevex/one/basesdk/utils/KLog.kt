/*
 * Logs everything under one tag. A null message is logged as the text null.
 */
package com.calrevex.one.basesdk.utils

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
