/*
 * Event object carrying the index of the tab that was selected.
 */
package com.calrevex.one.basesdk.event

class TabSelectedEvent(val position: Int)
