/*
 * A page fragment whose whole view is one TextView showing the limit_time_discount string.
 * newInstance passes no arguments, so nothing is read from a Bundle.
 */
package com.calrevex.one.player.ui.home.home_index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calrevex.one.player.R

/** The limited-time discount page. */
class LimitTimeDiscountFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textView = TextView(requireContext())
        textView.setText(R.string.limit_time_discount)
        return textView
    }

    companion object {
        @JvmStatic
        fun newInstance() = LimitTimeDiscountFragment()
    }
}
