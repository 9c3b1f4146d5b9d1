/*
 * Logs the on-screen x and y of a floating window's root layout each time this object is called as
 * a (View) -> Unit callback.
 */
package com.calrevex.one.player.utils

import android.view.View
import android.widget.RelativeLayout
import com.calrevex.one.basesdk.utils.KLog
import com.sssy.market.R

/**
 * 悬浮窗坐标监听
 */
object FloatLocationLogger :  (View) -> Unit{
    override fun invoke(view: View) {
        val location = IntArray(2)
        view.findViewById<RelativeLayout>(R.id.root_layout).getLocationOnScreen(location)
        KLog.i("===== location x -- ${location[0]} --- y -- ${location[1]} =====")
    }
}
