/*
 * Fills a floating window's view with a circular icon loaded from a fixed URL and a fixed caption,
 * and makes a tap on its root layout close the floating window tied to the held activity.
 */
package com.calrevex.one.player.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.sssy.market.R

/**
 *圆形悬浮窗控制器
 */
class CircleIconFloatInvoker(private val context: Activity) : OnInvokeView {

    override fun invoke(view: View) {
        val iv_game_icon = view.findViewById<ImageView>(R.id.iv_game_icon)
        val tv_game_name = view.findViewById<TextView>(R.id.tv_game_name)
        GlideUtils.loadCircle("http://test-source.example/mint-app/product-icon/327/zJbkBS_1596435282027.png",iv_game_icon)
        tv_game_name.text = "gameName"
        // Only root_layout gets a listener, and a tap does nothing besides dismissing the float.
        view.findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            EasyFloatUtils.dismissFloat(context)
        }
    }
}
