/*
 * Robolectric tests of PopupFilter, a popup with two lists of FilterBean. Tapping in row one
 * toggles any number of entries, row two keeps at most one, and reset clears both rows. Confirm
 * sends the chosen names and id to the listener, dismisses the popup and stores the chosen indexes
 * in SPUtils. The stored indexes select and scroll to the same entries the next time the popup is
 * shown, and a row left empty on confirm drops its key.
 */
package com.calrevex.one.player

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.player.entity.FilterBean
import com.calrevex.one.player.ui.popup.PopupFilter
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PopupFilterTest : AppTest() {
    private lateinit var activity: MainActivity
    /**
     * Holds the last values the confirm listener received: the comma-joined names from row one and
     * the id from row two.
     */
    private var confirmed: Pair<String, Int>? = null
    private lateinit var one: List<FilterBean>
    private lateinit var two: List<FilterBean>
    private val sp get() = SPUtils.getInstance()

    @Before
    fun startActivity() {
        activity = startApp()
    }

    private fun show(): PopupFilter {
        // Fresh beans are made on every show, so any selection seen after show was restored from
        // the store and not left over from the last popup; row two's ids are 100 plus the index.
        one = (0..9).map { FilterBean("Category number $it") }
        two = (0..9).map { FilterBean("Platform number $it", 100 + it) }
        val popup = PopupFilter(activity, one, two).setOnListener(object : PopupFilter.OnPopupBtnClickListener {
            override fun onConfirmClick(conditionOneFilterName: String, conditionTwoFilterId: Int) {
                confirmed = conditionOneFilterName to conditionTwoFilterId
            }
        })
        XPopup.Builder(activity).asCustom(popup).show()
        // idle lets the popup lay out its lists, so that the view holders tap looks up exist.
        idle()
        return popup
    }

    private fun PopupFilter.tap(row: Int, vararg positions: Int) = positions.forEach {
        // A position that is not laid out has no view holder and fails on the !!, so only entries
        // in view can be tapped.
        findViewById<RecyclerView>(row).findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        idle()
    }

    private fun PopupFilter.click(id: Int) = findViewById<View>(id).performClick()

    private fun selected(list: List<FilterBean>) = list.indices.filter { list[it].itemIsSelected }

    @Test
    fun rowOneTakesManyRowTwoOneAndConfirmStoresThem() {
        val popup = show()
        // Tapping 2 twice toggles it back off, leaving 0 and 1 in row one, while row two ends on 1
        // alone; confirm then sends both names, each followed by a comma, with id 101, and stores
        // 0,1, and 1.
        popup.tap(R.id.rv_condition_one, 0, 2, 2, 1)
        popup.tap(R.id.rv_condition_two, 0, 1)
        assertEquals(listOf(1), selected(two))
        popup.click(com.sssy.market.R.id.tv_confirm)
        assertEquals("Category number 0,Category number 1," to 101, confirmed)
        assertFalse(popup.isShow)
        assertEquals("0,1,", sp.getString("pop_filter_condition_one_selected"))
        assertEquals(1, sp.getInt("pop_filter_condition_two_selected"))
        show()
        assertEquals(listOf(0, 1), selected(one))
        assertEquals(listOf(1), selected(two))
    }

    @Test
    fun resetThenConfirmClearsTheStore() {
        // The stored choices are selected at show and reset clears them; confirm with both rows
        // empty reports an empty string and -1 and removes both keys.
        sp.put("pop_filter_condition_one_selected", "0,")
        sp.put("pop_filter_condition_two_selected", 0)
        val popup = show()
        popup.click(R.id.tv_reset)
        assertEquals(emptyList<Int>(), selected(one) + selected(two))
        popup.click(com.sssy.market.R.id.tv_confirm)
        assertEquals("" to -1, confirmed)
        assertFalse(sp.contains("pop_filter_condition_one_selected") || sp.contains("pop_filter_condition_two_selected"))
    }

    @Test
    fun storedSelectionIsRestoredAndScrolledTo() {
        sp.put("pop_filter_condition_one_selected", "7,")
        sp.put("pop_filter_condition_two_selected", 6)
        val popup = show()
        assertEquals(listOf(7), selected(one))
        assertEquals(listOf(6), selected(two))
        for (row in listOf(R.id.rv_condition_one, R.id.rv_condition_two)) {
            // Both lists start scrolled past position 0, so that the restored entries 7 and 6 are
            // in view.
            assertTrue((popup.findViewById<RecyclerView>(row).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        }
    }

    @Test
    fun aRowLeftEmptyOnConfirmIsNoLongerStored() {
        var popup = show()
        // The first round selects entry 0 in each row and stores it. On the second show the
        // restored entry is tapped again, which deselects it in both rows, so confirm reports
        // nothing and the next show restores nothing.
        popup.tap(R.id.rv_condition_one, 0)
        popup.tap(R.id.rv_condition_two, 0)
        popup.click(com.sssy.market.R.id.tv_confirm)
        popup = show()
        popup.tap(R.id.rv_condition_one, 0)
        popup.tap(R.id.rv_condition_two, 0)
        popup.click(com.sssy.market.R.id.tv_confirm)
        assertEquals("" to -1, confirmed)
        show()
        assertEquals(emptyList<Int>(), selected(one) + selected(two))
    }
}
