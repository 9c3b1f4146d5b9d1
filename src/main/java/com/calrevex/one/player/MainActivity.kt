/*
 * Host activity. It shows the Me page, starts the start-up requests through MainModel, and handles
 * login events from the EventBus. A login event asks the AuthnHelper SDK for a token and passes it
 * to the model. A set-password event opens the password page in WebActivity with the ticket
 * appended.
 */
package com.calrevex.one.player

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.calrevex.one.basesdk.net.HttpConfig
import com.calrevex.one.basesdk.utils.TrackingIoManager
import com.calrevex.one.player.event.OneKeyLoginEvent
import com.calrevex.one.player.ui.activity.WebActivity
import com.calrevex.one.player.ui.me.MeFragment
import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : FragmentActivity() {
    lateinit var mainModel: MainModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the fragment manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, MeFragment.newInstance()).commit()
        }
        // Paired with the unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this)
        mainModel = ViewModelProvider(this)[MainModel::class.java]
        mainModel.initLiveData()
        mainModel.initApp(AppUtils.getAppPackageName(), TrackingIoManager.getInstance().ttId)
        mainModel.checkUpdateVersion()
        mainModel.getNewUserCouponPop()
        mainModel.getInviteePopup()
        mainModel.getMyGame()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(oneKeyLoginEvent: OneKeyLoginEvent) {
        // Only the login and setPassword types are handled; any other type does nothing.
        when (oneKeyLoginEvent.type) {
            "login" -> AuthnHelper.getInstance(this).loginAuth(object : TokenListener {
                override fun onGetTokenComplete(json: JSONObject) {
                    // A reply without a token is a failure, and its desc text is shown instead;
                    // optString gives an empty string when desc is absent.
                    if (json.has("token")) {
                        mainModel.onLogin(json.getString("token"))
                    } else {
                        mainModel.toast(json.optString("desc"))
                    }
                }
            })
            "setPassword" -> WebActivity.startWebActivity(
                this, HttpConfig.SET_PASSWORD + "?ticket=" + oneKeyLoginEvent.passwordTicket
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
