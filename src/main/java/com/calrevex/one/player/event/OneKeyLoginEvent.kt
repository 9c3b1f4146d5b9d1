package com.calrevex.one.player.event

/** type "login" asks for a one-key login; "setPassword" opens password setup with the ticket. */
class OneKeyLoginEvent(val type: String, val passwordTicket: String)
