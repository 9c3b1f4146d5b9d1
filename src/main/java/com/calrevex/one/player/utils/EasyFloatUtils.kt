/*
 * Closes the activity's float window and records in preferences that no float is showing.
 */
package com.calrevex.one.player.utils

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.lzf.easyfloat.EasyFloat

object EasyFloatUtils {
    @JvmStatic
    fun dismissFloat(activity: Activity) {
        EasyFloat.dismiss(activity)
        SPUtils.getInstance().put("float_is_showing", false)
    }
}
