/*
 * Event asking a subscriber to show a fragment, tagged with its source tab.
 */
package com.calrevex.one.player.event

import androidx.fragment.app.Fragment

class StartFragmentEvent(val fragment: Fragment, val isSecondFragment: Boolean, val tabFrom: String)
