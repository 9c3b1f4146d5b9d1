/*
 * The logged-in user's profile and unread message total from the server.
 */
package com.calrevex.one.player.entity

class UserInfoBean {
    var nickName: String? = null
    var userPhone: String? = null
    var headIcon: String? = null
    var vipLevel = 0
    var messageTotalCount = 0
}
