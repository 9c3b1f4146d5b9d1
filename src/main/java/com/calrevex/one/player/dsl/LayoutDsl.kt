/*
 * Layout helpers: short names for the LayoutParams size constants and a dp-to-pixel conversion.
 * The conversion adds 0.5 before truncating; for example, 10 dp at density 2.75 gives 27.5 + 0.5 =
 * 28 px.
 */
package com.calrevex.one.player.dsl

import android.content.res.Resources
import android.view.ViewGroup

const val match_parent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT

/** dp to px with the display's density. */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
