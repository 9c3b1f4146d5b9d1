/*
 * Binds a game's bitmap icon and name into the floating window's view. A tap on the root layout
 * reports a click event with the game name, launches the app by package name, and dismisses the
 * float. Binding also sets the float_is_showing preference to true.
 */
package com.calrevex.one.player.utils

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.player.gamestation.umeng.utils.UmengEventUtils
import com.sssy.market.R

/**
 * 游戏悬浮窗控制器，点击后打开游戏并关闭悬浮窗
 */
class GameFloatInvoker(private val bitmap: Bitmap,private val gameName:String,private val context: Activity,private val packageName:String) : OnInvokeView {


    override fun invoke(view: View) {
        val iv_game_icon = view.findViewById<ImageView>(R.id.iv_game_icon)
        val tv_game_name = view.findViewById<TextView>(R.id.tv_game_name)
        GlideUtils.loadDrawable(bitmap,iv_game_icon)
        tv_game_name.text = gameName
        view.findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            UmengEventUtils.OtherOnClickEvent.um_OnClick_Other_Float_Window(context,"游戏名称",gameName)
            AppUtils.launchApp(packageName)
            EasyFloatUtils.dismissFloat(context)
        }

        // Set when the view is bound, before any tap, so it marks the float as shown rather than
        // clicked.
        SPUtils.getInstance().put("float_is_showing",true)
    }
}
