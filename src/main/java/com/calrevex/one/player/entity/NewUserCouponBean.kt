/*
 * Server answer for the new user coupon popup: its image URL.
 */
package com.calrevex.one.player.entity

class NewUserCouponBean {
    var popupPictureUrl: String? = null
}
