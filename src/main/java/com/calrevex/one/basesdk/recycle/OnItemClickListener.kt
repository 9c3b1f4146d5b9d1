/*
 * Callback that rows report clicks through, with a click id, the row position and any extra
 * values.
 */
package com.calrevex.one.basesdk.recycle

interface OnItemClickListener {
    fun onItemClick(clickID: Int, position: Int, vararg args: Any?)
}
