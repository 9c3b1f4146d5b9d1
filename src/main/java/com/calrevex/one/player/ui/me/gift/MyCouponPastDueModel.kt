/*
 * Model with no state beyond what CommonViewModel gives it.
 */
package com.calrevex.one.player.ui.me.gift

import android.app.Application
import com.calrevex.one.basesdk.model.CommonViewModel

class MyCouponPastDueModel(application: Application) : CommonViewModel(application)
