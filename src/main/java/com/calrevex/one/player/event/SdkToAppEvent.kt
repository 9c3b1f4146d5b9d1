/*
 * Event whose only payload is the destination string toWhere.
 */
package com.calrevex.one.player.event

class SdkToAppEvent(val toWhere: String)
