// Stand-in for Bytedance's AppLog: remembers the user unique id.
package com.bytedance.applog

import android.util.Log

object AppLog {
    private var uniqueId: String? = null

    @JvmStatic
    fun setUserUniqueID(id: String?) {
        uniqueId = id
        Log.i("AppLog", "userUniqueID=$id")
    }

    @JvmStatic
    fun getUserUniqueID(): String? = uniqueId
}
