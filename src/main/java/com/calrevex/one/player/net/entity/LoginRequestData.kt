/*
 * Request body of the one-key login call, filled field by field by its caller.
 * productIdWithPkgName reads the running app's package name each time it is accessed.
 */
package com.calrevex.one.player.net.entity

import com.blankj.utilcode.util.AppUtils

class LoginRequestData {
    var code: String? = null
    var deviceId: String? = null
    var deviceModel: String? = null
    var regType = 0
    var osVersion: String? = null
    var idInfo: String? = null
    var productId: String? = null
    var packName: String? = null
    var accessToken: String? = null

    companion object {
        /** The store app is known to the server as a product by its package name. */
        val productIdWithPkgName: String
            get() = AppUtils.getAppPackageName()
    }
}
