/*
 * Event carrying the login state and a phone number that may be null.
 */
package com.calrevex.one.player.event

class LoginToAddPushUserEvent(val isLogin: Boolean, val phone: String?)
