/*
 * Records where a floating window sits by reading its root layout's screen position and logging x
 * and y. Only y is kept in shared preferences.
 */
package com.calrevex.one.player.utils

import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.basesdk.utils.KLog
import com.sssy.market.R

/**
 * 悬浮窗 y轴值保存
 */
object FloatLocationSaver : (View) -> Unit{
    override fun invoke(view: View) {
        val location = IntArray(2)
        view.findViewById<RelativeLayout>(R.id.root_layout).getLocationOnScreen(location)
        KLog.i("===== location x -- ${location[0]} --- y -- ${location[1]} =====")
        // Stored under float_location_y and overwritten on each call. The x value is not saved.
        SPUtils.getInstance().put("float_location_y",location[1])
    }
}
