/*
 * Stored row for one game. LitePalSupport gives it saving and finding, and MyGameCallback copies
 * its fields into GameBean.
 */
package com.calrevex.one.player.entity

import org.litepal.crud.LitePalSupport

/** A game in My Games, stored by LitePal. */
class AppInfo : LitePalSupport() {
    var productId = 0
    var gameName: String? = null
    var packageName: String? = null
    var icon: String? = null
    var downloadUrl: String? = null
    var isUpdate = false
}
