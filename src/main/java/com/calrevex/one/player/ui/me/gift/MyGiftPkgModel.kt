/*
 * Gift package page model: mFooterMoreVisible starts as View.VISIBLE, and onPastDueGiftPkg posts a
 * StartFragmentEvent with a new MyCouponPastDueFragment, coming from Me.
 */
package com.calrevex.one.player.ui.me.gift

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.calrevex.one.basesdk.model.CommonViewModel
import com.calrevex.one.player.event.StartFragmentEvent
import org.greenrobot.eventbus.EventBus

class MyGiftPkgModel(application: Application) : CommonViewModel(application) {
    val mFooterMoreVisible = ObservableField(View.VISIBLE)

    fun onPastDueGiftPkg() {
        EventBus.getDefault().post(StartFragmentEvent(MyCouponPastDueFragment(), false, "Me"))
    }
}
