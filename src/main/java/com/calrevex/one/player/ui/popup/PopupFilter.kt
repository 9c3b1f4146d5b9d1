/*
 * Shows a partial-shadow popup with two horizontal rows of filter chips and remembers the choices
 * in shared preferences between openings. onCreate reads the stored choices and initData marks the
 * matching beans as selected. Two PopRecyclerAdapter instances then render the rows through
 * PopMyHolder. Row one allows any number of selections, while row two allows at most one. Reset
 * clears only the in-memory flags, and Confirm writes the selections back to storage, reports the
 * chosen names and id to the listener, and closes.
 */
package com.calrevex.one.player.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.impl.PartShadowPopupView
import com.calrevex.one.basesdk.recycle.BaseAdapterRV
import com.calrevex.one.basesdk.recycle.BaseHolderRV
import com.calrevex.one.basesdk.recycle.OnItemClickListener
import com.calrevex.one.basesdk.recycle.RvHelper
import com.calrevex.one.basesdk.utils.KLog
import com.calrevex.one.player.R
import com.calrevex.one.player.entity.FilterBean

import java.util.regex.Pattern

/**
 * Both lists are changed in place: their itemIsSelected flags are rewritten on create, on clicks
 * and on Reset, so the caller's beans carry the popup's state.
 */
class PopupFilter(
    context: Context,
    val mConditionOneList: List<FilterBean>,
    val mConditionTwoList: List<FilterBean>
) : PartShadowPopupView(context), View.OnClickListener {

    private var mOnPopupItemClickListener: OnPopupBtnClickListener? = null
    private val mSPUtils = SPUtils.getInstance()
    private lateinit var mConditionOneAdapter: PopRecyclerAdapter
    private lateinit var mConditionTwoAdapter: PopRecyclerAdapter

    /**
     * Holds the positions of row-one selections as strings. initData parses them from the stored
     * value, and onCreate also uses the first one to pick the scroll target.
     */
    private val mConditionOneSelectedList: MutableList<String> = mutableListOf()
    private var mConditionOneSelectedListStr = ""

    private var mConditionOneSelectedIndex = -1
    /**
     * Stored position of the single selection in row two; initData treats -1 as no selection.
     */
    private var mConditionTwoSelectedIndex = -1

    private val mRvConditionOne: RecyclerView by lazy { findViewById(R.id.rv_condition_one) }
    private val mRvConditionTwo: RecyclerView by lazy { findViewById(R.id.rv_condition_two) }

    private val tvReset by lazy { findViewById<TextView>(R.id.tv_reset) }
    private val tvConfirm by lazy { findViewById<TextView>(com.sssy.market.R.id.tv_confirm) }

    private val tvConditionOne by lazy { findViewById<TextView>(R.id.tv_condition_one) }
    private val tvConditionTwo by lazy { findViewById<TextView>(R.id.tv_condition_two) }

    private var mConditionOneTitle = ""
    private var mConditionTwoTitle = ""


    override fun getImplLayoutId(): Int {
        return R.layout.popup_filter
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化记忆缓存
        mConditionOneSelectedListStr = mSPUtils.getString("pop_filter_condition_one_selected")
        // Both values must be loaded before initData, which parses them to mark beans.
        mConditionTwoSelectedIndex = mSPUtils.getInt("pop_filter_condition_two_selected")
        initData()

        mConditionOneAdapter = PopRecyclerAdapter(object : OnItemClickListener {
            override fun onItemClick(clickID: Int, position: Int, vararg args: Any?) {
                // Toggles only the tapped bean and leaves other selections as they are. For
                // example, with 0 and 2 selected, tapping 2 leaves only 0 selected, while tapping
                // 1 selects 0, 1 and 2.
                var index = 0
                for (bean: FilterBean in mConditionOneList) {
                    if ((position == index) && bean.itemIsSelected) {
                        bean.itemIsSelected = false
                    } else if (position == index) {
                        bean.itemIsSelected = true
                    }
                    index++;
                }

                // Re-sends the list after the flags change; the holders take their colours from
                // the flags when bound.
                mConditionOneAdapter.setDataList(mConditionOneList)
            }
        })
        RvHelper.setRvLinearHorizontal(mRvConditionOne, mConditionOneAdapter)


        mConditionTwoAdapter = PopRecyclerAdapter(object : OnItemClickListener {
            override fun onItemClick(clickID: Int, position: Int, vararg args: Any?) {
                // Single choice: the tapped bean becomes selected and every other one is cleared,
                // except that tapping the already selected bean clears the row. For example, with
                // 1 selected, tapping 3 leaves only 3, and tapping 1 leaves none.
                var index = 0;
                for (bean in mConditionTwoList) {
                    if ((index == position) && bean.itemIsSelected) {
                        bean.itemIsSelected = false
                    } else {
                        bean.itemIsSelected = (position == index)
                    }
                    index++;
                }

                mConditionTwoAdapter.setDataList(mConditionTwoList)
            }
        })
        RvHelper.setRvLinearHorizontal(mRvConditionTwo, mConditionTwoAdapter)


        mConditionOneAdapter.setDataList(mConditionOneList)
        mConditionTwoAdapter.setDataList(mConditionTwoList)

        // 初始化控制自动定位
        if (mConditionOneSelectedList.isNotEmpty()) {
            val indexOne = mConditionOneSelectedList[0]
            if (indexOne.toInt() >= 5) {
                mRvConditionOne.scrollToPosition(indexOne.toInt())
            }
        }
        if (mConditionTwoSelectedIndex >= 5) {
            mRvConditionTwo.scrollToPosition(mConditionTwoSelectedIndex)
        }



        tvConfirm.setOnClickListener(this)
        tvReset.setOnClickListener(this)
    }


    /**
     * Clears every flag, then splits the stored string on commas and drops empty pieces such as
     * the one after a trailing comma, so "0,3," marks items 0 and 3. The stored positions are used
     * as list indexes, so the lists must be in the same order as when they were saved.
     */
    private fun initData() {
        for (bean in mConditionOneList) {
            bean.itemIsSelected = false
        }

        for (bean in mConditionTwoList) {
            bean.itemIsSelected = false
        }

        val strList = mConditionOneSelectedListStr.split(Pattern.compile(","))
        KLog.e("======= strList -- $strList  ----  strList.size -- ${strList.size} ======")

        for (str in strList) {
            if (str.isNotEmpty()) {
                mConditionOneSelectedList.add(str)
            }
        }

        for (index in mConditionOneSelectedList) {
            mConditionOneList[index.toInt()].itemIsSelected = true
        }

        if (mConditionTwoSelectedIndex != -1) {
            mConditionTwoList[mConditionTwoSelectedIndex].itemIsSelected = true
        }
    }

    fun setOnListener(listener: OnPopupBtnClickListener): PopupFilter {
        this.mOnPopupItemClickListener = listener
        return this
    }

    fun setConditionOneTitle(condition: String): PopupFilter {
        mConditionOneTitle = condition
        tvConditionOne.text = mConditionOneTitle
        return this
    }

    fun setConditionTwoTitle(condition: String): PopupFilter {
        mConditionTwoTitle = condition
        tvConditionTwo.text = mConditionTwoTitle
        return this
    }

    /**
     * Hides or shows the row title and its list together; by default it shows them.
     */
    fun isShowCoditionOne(isShow: Boolean = true): PopupFilter {
        if (isShow) {
            tvConditionOne.visibility = View.VISIBLE
            mRvConditionOne.visibility = View.VISIBLE
        } else {
            tvConditionOne.visibility = View.GONE
            mRvConditionOne.visibility = View.GONE
        }
        return this
    }

    fun isShowConditionTwo(isShow: Boolean): PopupFilter {
        if (isShow) {
            tvConditionTwo.visibility = View.VISIBLE
            mRvConditionTwo.visibility = View.VISIBLE
        } else {
            tvConditionTwo.visibility = View.GONE
            mRvConditionTwo.visibility = View.GONE
        }
        return this
    }

    override fun onClick(v: View?) {



        if (v!!.id == com.sssy.market.R.id.tv_confirm) {
            // Both keys are cleared first. The selections are saved again below, so a row left
            // empty stays cleared.
            mSPUtils.remove("pop_filter_condition_two_selected")
            mSPUtils.remove("pop_filter_condition_one_selected")

            var index = 0;
            val builderOne = StringBuilder()
            val builderTwo = StringBuilder()

            // index is incremented before the check, so index - 1 is the bean's position.
            // builderOne collects names such as "A,B," with a trailing comma, and that string is
            // what the listener receives.
            for (bean: FilterBean in mConditionOneList) {
                index++

                if (bean.itemIsSelected) {
                    builderOne.append(bean.itemStr).append(",")
                    builderTwo.append(index - 1).append(",")

                    // builderTwo holds positions such as "0,3,", and the last write holds all of
                    // them. If nothing is selected, the key stays cleared.
                    mSPUtils.put("pop_filter_condition_one_selected", builderTwo.toString())
                }
            }

            // This stays a fresh FilterBean when no row-two bean is selected, so the listener then
            // gets that object's default filterId.
            var selectedFilterBean = FilterBean()
            index = 0
            for (bean: FilterBean in mConditionTwoList) {
                index++
                if (bean.itemIsSelected) {
                    // It is saved as an int, the form onCreate reads back with getInt.
                    mSPUtils.put("pop_filter_condition_two_selected", index - 1)
                    selectedFilterBean = bean
                }
            }

            if (mOnPopupItemClickListener != null) {
                mOnPopupItemClickListener?.onConfirmClick(
                    builderOne.toString(),
                    selectedFilterBean.filterId
                )
            }

            dismiss()


        } else if (v.id == R.id.tv_reset) {
            // Reset changes only memory. Storage is cleared only on Confirm, so closing without
            // Confirm keeps the stored selection.
            for (bean in mConditionOneList) {
                bean.itemIsSelected = false
            }
            mConditionOneAdapter.setDataList(mConditionOneList)

            for (bean in mConditionTwoList) {
                bean.itemIsSelected = false
            }
            mConditionTwoAdapter.setDataList(mConditionTwoList)
        }
    }

    interface OnPopupBtnClickListener {
        fun onConfirmClick(conditionOneFilterName: String, conditionTwoFilterId: Int)
    }


    /**
     * Both rows share this adapter, which creates a PopMyHolder over item_pop_filter for each
     * item.
     */
    inner class PopRecyclerAdapter(onItemClickListener: OnItemClickListener) :
        BaseAdapterRV<FilterBean>(onItemClickListener) {
        override fun getLayoutResID(viewType: Int): Int {
            return R.layout.item_pop_filter
        }

        override fun createViewHolder(view: View?, viewType: Int): BaseHolderRV<*> {
            return PopMyHolder(view!!)
        }
    }

    inner class PopMyHolder(itemView: View) : BaseHolderRV<FilterBean>(itemView) {

        private val tvItem: TextView = itemView.findViewById(R.id.tv_item)
        /**
         * Selected beans get the filled background and dark text, and the others get the reset
         * background and grey text. This is the only place the flags become visible.
         */
        override fun bindData() {

            tvItem.text = mDataBean.itemStr
            if (mDataBean.itemIsSelected) {
                tvItem.setBackgroundResource(R.drawable.shape_btn_done_bg_r22)
                tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.public_1E1E1E))
            } else {
                tvItem.setBackgroundResource(R.drawable.shape_btn_reset_bg)
                tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.public_9a9a9a))
            }

            // Forward the item click to the adapter's listener with this holder's position
            tvItem.setOnClickListener {
                mOnItemClickListener?.onItemClick(it.id, mPosition)
            }
        }

    }


}
