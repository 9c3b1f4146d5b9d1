/*
 * Game list item with the same fields as AppInfo, filled in by MyGameCallback.
 */
package com.calrevex.one.player.entity

class GameBean {
    var productId = 0
    var gameName: String? = null
    var packageName: String? = null
    var icon: String? = null
    var downloadUrl: String? = null
    var isUpdate = false
}
