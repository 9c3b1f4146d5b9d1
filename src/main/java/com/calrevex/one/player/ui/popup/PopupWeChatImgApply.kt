/*
 * Callers set the image URL with the chainable setImageIcon before the popup is created. onCreate
 * loads it once with Glide into iv_wechat_img of popup_wechat_img, so a URL set later is not
 * shown.
 */
package com.calrevex.one.player.ui.popup

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.calrevex.one.player.R

/**
 * Centered dialog showing the customer-service WeChat image.
 */
class PopupWeChatImgApply(context: Context) : CenterPopupView(context) {
    private var mImageUrl: String? = null

    override fun onCreate() {
        super.onCreate()
        Glide.with(this).load(mImageUrl).into(findViewById<ImageView>(R.id.iv_wechat_img))
    }

    fun setImageIcon(url: String?): PopupWeChatImgApply {
        mImageUrl = url
        return this
    }

    override fun getImplLayoutId() = R.layout.popup_wechat_img
}
