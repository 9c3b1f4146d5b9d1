/*
 * Shows a centered popup with a QQ row and a WeChat row. Each tap is passed to a listener the
 * caller supplies, and the popup then closes. Callers chain setQQ and setOnListener before the
 * popup is created. onCreate copies qqStr into its text view once and wires both rows.
 */
package com.calrevex.one.player.ui.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.calrevex.one.player.R

class PopupCustomerServiceApply(context: Context) : CenterPopupView(context) {

    private var mOnClickListener: OnClickItemListener? = null
    /**
     * This is read only in onCreate, so a value set after the popup is created does not reach the
     * view.
     */
    var qqStr = ""

    override fun onCreate() {
        super.onCreate()

        val llQQ = findViewById<LinearLayout>(R.id.ll_customer_service_qq)
        val tvQQ = findViewById<TextView>(R.id.tv_customer_service_qq)
        tvQQ.text = qqStr
        llQQ.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no listener set, a tap does nothing and the popup stays open.
                if (mOnClickListener != null) {
                    mOnClickListener!!.onClickQQ()
                    dismiss()
                }
            }
        })

        val llWeChat = findViewById<LinearLayout>(R.id.ll_customer_service_wechat)
        llWeChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mOnClickListener != null) {
                    mOnClickListener!!.onClickWeChat()
                    dismiss()
                }
            }
        })
    }

    fun setQQ(qq:String): PopupCustomerServiceApply {
        qqStr = qq
        return this
    }

    fun setOnListener(listener: OnClickItemListener): PopupCustomerServiceApply {
        this.mOnClickListener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_customer_server
    }

    interface OnClickItemListener {
        fun onClickQQ()
        fun onClickWeChat()
    }

}
