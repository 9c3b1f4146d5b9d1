/*
 * Puts plain text on the system clipboard under the label "label", then shows a toast. All three
 * methods run the same steps and differ only in the toast: a stock copy string resource, a
 * caller-given message, or an invite-code string resource.
 */
package com.calrevex.one.player.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.hjq.toast.ToastUtils
import com.calrevex.one.player.R

/**
 * 复制工具类
 */
object CopyUtils {
    fun copy(activity: Activity, copyText: String) {
        //1,得到剪切板管理器
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //2，创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clipData = ClipData.newPlainText("label", copyText)
        //3,把剪贴数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(clipData)
        ToastUtils.show(StringUtils.getString(R.string.copy_to_clipboard))
    }

    /**
     * Use this overload when the toast should say something other than the stock copy message.
     * toastMsg is shown exactly as passed.
     */
    fun copy(activity: Activity, copyText: String, toastMsg: String) {
        //1,得到剪切板管理器
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //2，创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clipData = ClipData.newPlainText("label", copyText)
        //3,把剪贴数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(clipData)
        ToastUtils.show(toastMsg)
    }

    /**
     * 复制邀请码
     */
     fun copyInvite(activity: Activity,copyText: String){
        // Same steps as copy, with only the toast resource changed.
        val cmb = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        //2，创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clipData = ClipData.newPlainText("label", copyText)
        //3,把剪贴数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(clipData)
        ToastUtils.show(StringUtils.getString(R.string.copy_to_clipboard_invite))
    }

}
