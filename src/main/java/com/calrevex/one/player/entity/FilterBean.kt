/*
 * Chip data for the filter popup; a new chip starts unselected with empty text.
 */
package com.calrevex.one.player.entity

/** One chip of PopupFilter; filterId is -1 when no chip of row two is chosen. */
class FilterBean(var itemStr: String = "", var filterId: Int = -1) {
    var itemIsSelected = false
}
