/*
 * Event carrying the login state and the current unread message total.
 */
package com.calrevex.one.player.event

class UpdateMessageCountEvent(val isLogin: Boolean, val messageTotalCount: Int)
