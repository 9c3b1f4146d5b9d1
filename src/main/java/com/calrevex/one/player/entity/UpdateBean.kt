/*
 * The newest version the server offers, with its download URL.
 */
package com.calrevex.one.player.entity

class UpdateBean {
    var versionCode = 0
    var versionName: String? = null
    var downloadUrl: String? = null
}
