/*
 * RecyclerView adapter base that keeps its own item list. Before asking each holder to draw, it
 * hands the holder its item, its position and the shared click listener.
 */
package com.calrevex.one.basesdk.recycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapterRV<T : Any>(private val mOnItemClickListener: OnItemClickListener?) :
    RecyclerView.Adapter<BaseHolderRV<*>>() {
    private val mDataList = ArrayList<T>()

    abstract fun getLayoutResID(viewType: Int): Int

    abstract fun createViewHolder(view: View?, viewType: Int): BaseHolderRV<*>

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * show only after another call. Every row is then redrawn.
     */
    fun setDataList(list: List<T>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolderRV<*> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResID(viewType), parent, false)
        return createViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: BaseHolderRV<*>, position: Int) {
        // The cast is unchecked. createViewHolder must return holders whose item type is T, or the
        // mismatch surfaces only when bindData reads mDataBean.
        @Suppress("UNCHECKED_CAST")
        holder as BaseHolderRV<T>
        holder.mDataBean = mDataList[position]
        holder.mPosition = position
        holder.mOnItemClickListener = mOnItemClickListener
        holder.bindData()
    }

    override fun getItemCount() = mDataList.size
}
