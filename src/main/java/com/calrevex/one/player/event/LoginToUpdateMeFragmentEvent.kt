/*
 * Event carrying only whether the user is now logged in.
 */
package com.calrevex.one.player.event

class LoginToUpdateMeFragmentEvent(val isLogin: Boolean)
