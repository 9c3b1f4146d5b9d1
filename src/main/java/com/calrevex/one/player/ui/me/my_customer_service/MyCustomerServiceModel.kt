/*
 * Labels for the customer service problem types. All six fields read their strings from resources
 * once, when the model is built, so a later locale change only shows up in a newly built model.
 */
package com.calrevex.one.player.ui.me.my_customer_service

import android.app.Application
import androidx.databinding.ObservableField
import com.calrevex.one.basesdk.model.CommonViewModel
import com.calrevex.one.player.R

class MyCustomerServiceModel(application: Application) : CommonViewModel(application) {
    val problemTypeLogin = ObservableField(application.getString(R.string.problem_type_login))
    val problemTypeRecharge = ObservableField(application.getString(R.string.problem_type_recharge))
    val problemTypeWelfare = ObservableField(application.getString(R.string.problem_type_welfare))
    val problemTypeDownload = ObservableField(application.getString(R.string.problem_type_download))
    val problemTypeGame = ObservableField(application.getString(R.string.problem_type_game))
    val problemTypePlatform = ObservableField(application.getString(R.string.problem_type_platform))
}
