/*
 * newInstance puts the theme id and skipDesc into the arguments. onCreateView shows only skipDesc,
 * and the theme id is stored but not read here.
 */
package com.calrevex.one.player.ui.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A theme's own page, opened with the theme's id and its title. */
class ThemeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textView = TextView(requireContext())
        // requireArguments throws if the fragment was made without newInstance, and a null
        // skipDesc leaves the text empty.
        textView.text = requireArguments().getString(ARG_SKIP_DESC)
        return textView
    }

    companion object {
        const val ARG_THEME_ID = "themeId"
        const val ARG_SKIP_DESC = "skipDesc"

        @JvmStatic
        fun newInstance(themeId: Int, skipDesc: String?): ThemeFragment {
            val fragment = ThemeFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_THEME_ID, themeId)
                putString(ARG_SKIP_DESC, skipDesc)
            }
            return fragment
        }
    }
}
