// Stand-in for Qiyu's YSFUserInfo.
package com.qiyukf.unicorn.api

class YSFUserInfo {
    @JvmField var userId: String? = null
    @JvmField var data: String? = null
}
