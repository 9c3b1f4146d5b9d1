// Stand-in for XPopup's popup builder: stores the flags and hands them to the popup.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(private val context: Context) {
        private var touchOutside = true
        private var backPressed = true
        private var drag = true

        fun dismissOnTouchOutside(b: Boolean): Builder = apply { touchOutside = b }

        fun dismissOnBackPressed(b: Boolean): Builder = apply { backPressed = b }

        fun enableDrag(b: Boolean): Builder = apply { drag = b }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.apply {
            dismissOnTouchOutside = touchOutside
            dismissOnBackPressed = backPressed
            enableDrag = drag
        }
    }
}
