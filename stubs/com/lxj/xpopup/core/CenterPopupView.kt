// Stand-in for XPopup's centred popup.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

abstract class CenterPopupView(context: Context) : BasePopupView(context, Gravity.CENTER)
