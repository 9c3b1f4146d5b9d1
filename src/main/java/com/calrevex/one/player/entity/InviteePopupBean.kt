/*
 * Server answer saying whether to show the invitee popup, with its coupons.
 */
package com.calrevex.one.player.entity

class InviteePopupBean {
    var isPop = false
    var awardList: List<CouponBean>? = null
}
