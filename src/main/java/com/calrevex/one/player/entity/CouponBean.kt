/*
 * Holds a single coupon's name, which stays null until it is assigned.
 */
package com.calrevex.one.player.entity

class CouponBean {
    var couponName: String? = null
}
