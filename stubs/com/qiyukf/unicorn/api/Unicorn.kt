// Stand-in for Qiyu's Unicorn: remembers the customer-service user info.
package com.qiyukf.unicorn.api

object Unicorn {
    private var info: YSFUserInfo? = null

    @JvmStatic
    fun setUserInfo(info: YSFUserInfo?): Boolean {
        this.info = info
        return true
    }

    @JvmStatic
    fun getUserInfo(): YSFUserInfo? = info
}
