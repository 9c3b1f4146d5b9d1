/*
 * Server answer holding the invite page's jump URL, which may be null.
 */
package com.calrevex.one.player.entity

class InviteInfoBean {
    var jumpUrl: String? = null
}
