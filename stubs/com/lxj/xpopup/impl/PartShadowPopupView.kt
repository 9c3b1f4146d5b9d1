// Stand-in for XPopup's part-shadow popup: full-width content at the top.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView

abstract class PartShadowPopupView(context: Context) : BasePopupView(context, Gravity.TOP)
