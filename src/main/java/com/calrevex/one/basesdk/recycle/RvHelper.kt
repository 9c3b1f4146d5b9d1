/*
 * Gives a RecyclerView a non-reversed horizontal linear layout and attaches the adapter in one
 * call.
 */
package com.calrevex.one.basesdk.recycle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RvHelper {
    @JvmStatic
    fun setRvLinearHorizontal(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }
}
