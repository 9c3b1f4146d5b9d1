/*
 * Row holder base whose fields BaseAdapterRV fills in before each bindData call.
 */
package com.calrevex.one.basesdk.recycle

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseHolderRV<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Reading it before the first bind throws, since a lateinit property has no value until then.
     */
    lateinit var mDataBean: T
    var mPosition = 0
    val mContext: Context = itemView.context
    var mOnItemClickListener: OnItemClickListener? = null

    abstract fun bindData()
}
