/*
 * Holds the Me page's state: observable name, phone and head image, LiveData for the message count
 * and top margin, and the last ad and invite info answers. updateUi fills this state from the
 * server with the stored login cookie, and updateUnLoginUi resets it to the logged-out look. getAd
 * and getInviteInfo cache their answers, and failures only toast. The on* methods post EventBus
 * events that subscribers use to open pages or start login.
 */
package com.calrevex.one.player.ui.me

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.basesdk.model.CommonViewModel
import com.calrevex.one.basesdk.net.BaseObserver
import com.calrevex.one.basesdk.net.RetrofitHomeFactory
import com.calrevex.one.basesdk.rx.RxHelp
import com.calrevex.one.player.R
import com.calrevex.one.player.entity.AdBean
import com.calrevex.one.player.entity.AppInfo
import com.calrevex.one.player.entity.InviteInfoBean
import com.calrevex.one.player.entity.UserInfoBean
import com.calrevex.one.player.event.OneKeyLoginEvent
import com.calrevex.one.player.event.StartFragmentEvent
import com.calrevex.one.player.net.API
import com.calrevex.one.player.ui.me.gift.MyCouponPastDueFragment
import com.calrevex.one.player.ui.me.gift.MyGiftPkgFragment
import com.calrevex.one.player.ui.me.my_game.MyGameFragment
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import org.litepal.crud.callback.FindMultiCallback

class MeModel(application: Application) : CommonViewModel(application) {
    val mNickName = ObservableField("")
    val mUserPhone = ObservableField("")
    val mUserHeadUrl = ObservableField("")
    val mMessageTotalCountLiveData = MutableLiveData<Int>()
    val mLayoutMarTopLiveData = MutableLiveData<Int>()
    var mVipLevel = 0
    var mAdBean: AdBean? = null
    var mInviteInfoBean: InviteInfoBean? = null

    /** The item list sits closer under the head when the VIP card is shown above it. */
    fun initView() {
        // Example: vipIsShow true gives 10, while false or never stored gives 20.
        mLayoutMarTopLiveData.value = if (SPUtils.getInstance().getBoolean("vipIsShow", false)) 10 else 20
    }

    /** The logged-in user's info and message count from the server. */
    fun updateUi() {
        RetrofitHomeFactory.getInstance().create(API::class.java)
            .getUserInfo(SPUtils.getInstance("user_config_sp").getString("login_cookie"))
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<UserInfoBean?>() {
                override fun onSucceed(data: UserInfoBean?) {
                    // A success with no data leaves every field as it was.
                    data ?: return
                    mNickName.set(data.nickName)
                    mUserPhone.set(data.userPhone)
                    mUserHeadUrl.set(data.headIcon)
                    mVipLevel = data.vipLevel
                    // The head icon is also saved in user_config_sp under user_head_icon, where it
                    // outlives this model.
                    SPUtils.getInstance("user_config_sp").put("user_head_icon", data.headIcon)
                    // Example from the tests: user 1001 gets a count of 12, vipLevel 1 and a head
                    // URL ending in static/head_1001.png.
                    mMessageTotalCountLiveData.value = data.messageTotalCount
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                }
            })
    }

    fun updateUnLoginUi() {
        // The logged-out look: the me_click_to_login text as the name, blank phone and head, VIP
        // level 0 and no messages.
        mNickName.set(getApplication<Application>().getString(R.string.me_click_to_login))
        mUserPhone.set("")
        mUserHeadUrl.set("")
        mVipLevel = 0
        mMessageTotalCountLiveData.value = 0
    }

    fun getAd() {
        RetrofitHomeFactory.getInstance().create(API::class.java)
            .getAd()
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<AdBean?>() {
                override fun onSucceed(data: AdBean?) {
                    // Stores whatever comes back, so a null answer clears an earlier ad.
                    mAdBean = data
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                }
            })
    }

    fun getInviteInfo() {
        RetrofitHomeFactory.getInstance().create(API::class.java)
            .getInviteInfo()
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<InviteInfoBean?>() {
                override fun onSucceed(data: InviteInfoBean?) {
                    // Stores whatever comes back, so a null answer clears earlier invite info.
                    mInviteInfoBean = data
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                }
            })
    }

    /** Stores how many of My Games have an update; the Me page's badge reads it. */
    fun getMyGame() {
        // LitePal loads every AppInfo row asynchronously and hands the full list to onFinish.
        LitePal.findAllAsync(AppInfo::class.java).listen(object : FindMultiCallback<AppInfo> {
            override fun onFinish(list: List<AppInfo>) {
                // Example: rows with isUpdate true, false, true give 2 and turn the badge flag on;
                // a count of 0 stores 0 but leaves the badge flag as it was.
                val size = list.count { it.isUpdate }
                SPUtils.getInstance().put("has_update_game_size", size)
                if (size > 0) SPUtils.getInstance().put("is_badge_should_show", true)
            }
        })
    }

    fun onLogin() {
        // The ticket is empty because only the setPassword type carries one.
        EventBus.getDefault().post(OneKeyLoginEvent("login", ""))
    }

    fun onPopupToMe() {
        mPopLiveData.value = false
    }

    fun onMyGiftPkg() {
        // Each call builds a new fragment, marked as not a second fragment and coming from Me;
        // onMyCoupon and onMyGame follow the same pattern.
        EventBus.getDefault().post(StartFragmentEvent(MyGiftPkgFragment(), false, "Me"))
    }

    fun onMyCoupon() {
        EventBus.getDefault().post(StartFragmentEvent(MyCouponPastDueFragment(), false, "Me"))
    }

    fun onMyGame() {
        EventBus.getDefault().post(StartFragmentEvent(MyGameFragment(), false, "Me"))
    }
}
