/*
 * Holds the main screen's state and runs its startup requests: app init, update check, new-user
 * coupon and invitee popups, one-key login, and a local read of saved games. Each request is built
 * from the API interface, passed through RxHelp.io_main() and handled by a BaseObserver whose
 * onSucceed sets LiveData values and whose onFailure shows a toast. initLiveData must be called
 * before any request whose callback writes a lateinit LiveData field, or that callback throws.
 * Server results are also stored through SPUtils, and login results are sent out as EventBus
 * events.
 */
package com.calrevex.one.player

import android.app.Application
import android.os.Build
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.basesdk.model.CommonViewModel
import com.calrevex.one.basesdk.net.BaseObserver
import com.calrevex.one.basesdk.net.RetrofitHomeFactory
import com.calrevex.one.basesdk.rx.RxHelp
import com.calrevex.one.basesdk.utils.KLog
import com.calrevex.one.basesdk.utils.RangersAppLogManager
import com.calrevex.one.basesdk.utils.TrackingIoManager
import com.calrevex.one.player.entity.AppInfo
import com.calrevex.one.player.entity.CouponBean
import com.calrevex.one.player.entity.GameBean
import com.calrevex.one.player.entity.InitAppBean
import com.calrevex.one.player.entity.InviteePopupBean
import com.calrevex.one.player.entity.LoginResponse
import com.calrevex.one.player.entity.NewUserCouponBean
import com.calrevex.one.player.entity.UpdateBean
import com.calrevex.one.player.event.LoginToAddPushUserEvent
import com.calrevex.one.player.event.LoginToUpdateMeFragmentEvent
import com.calrevex.one.player.event.OneKeyLoginEvent
import com.calrevex.one.player.manage.DownloadManager
import com.calrevex.one.player.net.API
import com.calrevex.one.player.net.entity.LoginRequestData
import com.calrevex.one.player.utils.QiyuUtils

import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class MainModel(application: Application) : CommonViewModel(application) {

    /**
     * Holds a View visibility constant and starts as GONE; no method here changes these two
     * fields.
     */
    val mWelfarePaymentsLabelVisible = ObservableField(View.GONE)
    val mWelfarePaymentsLabel = ObservableField("")

    /**
     * These seven fields are created only in initLiveData, so reading or writing any of them
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var mUpdateLiveData: MutableLiveData<UpdateBean>
    lateinit var mIsInitToPop: MutableLiveData<Boolean>
    lateinit var mInitSuccess: MutableLiveData<Boolean>
    lateinit var mNewUserCouponPopLiveData: MutableLiveData<NewUserCouponBean>
    lateinit var mIsInviteePopupShow: MutableLiveData<Boolean>
    lateinit var mIsShowDownloadPrompt: MutableLiveData<Boolean>
    lateinit var mInitAppLiveData: MutableLiveData<InitAppBean>

    /**
     * Refilled by getInviteePopup on each non-null response, so it holds only the latest award
     * list.
     */
    val mInviteeCouponList: MutableList<CouponBean> = ArrayList()
    /**
     * Set from the new-user popup response; mPopupId keeps its -1 default because no method here
     * writes it.
     */
    var mPopupImgUrl: String? = ""
    var mPopupId: Int = -1

    /**
     * Builds the download info for the game and cancels it; the force unwrap throws
     * NullPointerException when gameBean is null.
     */
    fun clearDownloadTask(gameBean: GameBean?) {
        DownloadManager.getInstance().cancel(DownloadManager.getInstance().createDownLoadInfo(gameBean!!))
    }


    /**
     * Each call replaces every LiveData instance, so observers attached before a repeat call stay
     * on the old objects.
     */
    fun initLiveData() {
        mUpdateLiveData = MutableLiveData()
        mIsInitToPop = MutableLiveData()
        mInitSuccess = MutableLiveData()
        mNewUserCouponPopLiveData = MutableLiveData()
        mIsInviteePopupShow = MutableLiveData()
        mIsShowDownloadPrompt = MutableLiveData()
        mInitAppLiveData = MutableLiveData()
    }


    fun initApp(packageNames: String, idInfo: String) {

        RetrofitHomeFactory.getInstance().create(API::class.java)
            .init3(packageNames, idInfo)
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<InitAppBean>() {
                // Contact fields are copied to MyApplication even when data is null, which sets
                // them to null.
                override fun onSucceed(data: InitAppBean?) {
                    KLog.i("====app初始化成功====$data")
                    MyApplication.customerQq = data?.customerQq
                    MyApplication.customerWeChatUrl = data?.customerWx
                    // This is true only for a non-null response whose positionStatus is 1;
                    // observers get the full bean through mInitAppLiveData.
                    mInitSuccess.value = (data != null && data.positionStatus == 1)
                    mInitAppLiveData.value = data

                    // A null body writes no preference keys and only reports that there is no
                    // popup.
                    if (data == null) {
                        mIsInitToPop.value = false
                    } else {

                        // Android 6.0 上关闭一键登录
                        SPUtils.getInstance().put("hasOneKeyLogin",
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) false else data.hasOneKeyLogin())

                        // 注册上报开关信息
                        SPUtils.getInstance().put("registerReportStatus", data.registerReportStatus == 1)
                        // 付费上报开关信息
                        SPUtils.getInstance().put("payReportStatus", data.payReportStatus == 1)
                        // 会员中心显示隐藏开关
                        SPUtils.getInstance().put("vipIsShow", data.memberInfoStatus == 1)
                        // 下载提示开关
                        mIsShowDownloadPrompt.value = data.downloadPrompt == 1
                        // When platformExplain is null the let block below is skipped, so this
                        // line is the only one that sets mIsInitToPop in that case.
                        if (data.platformExplain == null) mIsInitToPop.value = false

                        data.platformExplain?.let {

                            // getUrlList parses the explain content; the first URL is stored as
                            // the user protocol and the second as the privacy policy, and the
                            // popup flag is set to true only when a list is returned.
                            data.getUrlList(it.content)?.let { urlList ->
                                SPUtils.getInstance().put("user_protocol_url", urlList[0])
                                SPUtils.getInstance().put("privacy_policy_url", urlList[1])
                                mIsInitToPop.value = true
                            } ?:let {
                                // A null URL list means the popup is not shown.
                                mIsInitToPop.value = false
                            }
                        }
                    }
                }

                // Failure only shows a toast and sets no LiveData, so observers of mIsInitToPop
                // and mInitSuccess get no value.
                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                }
            })
    }

    fun checkUpdateVersion() {

        // The installed version code and package name are sent, and the answer, which may be null,
        // is posted unchanged, so the mUpdateLiveData observer decides whether an update exists.
        val versionCode = AppUtils.getAppVersionCode()
        val packageName = AppUtils.getAppPackageName()
        RetrofitHomeFactory.getInstance().create(API::class.java)
            .checkUpdate(versionCode, packageName)
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<UpdateBean?>() {
                override fun onSucceed(data: UpdateBean?) {
                    mUpdateLiveData.value = data
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                }
            })
    }

    /**
     * 获取启动时是否有新用户优惠券并反馈数据给UI层
     */
    fun getNewUserCouponPop() {
        RetrofitHomeFactory.getInstance().create(API::class.java)
            .getNewUserRegisterPopup()
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<NewUserCouponBean?>() {
                override fun onSucceed(data: NewUserCouponBean?) {
                    mPopupImgUrl = data?.popupPictureUrl
                    // The picture URL is kept in mPopupImgUrl, and the LiveData gets null both
                    // here and on failure; observers can only tell that the request finished, and
                    // they read the URL from the field.
                    mNewUserCouponPopLiveData.value = null
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                    mNewUserCouponPopLiveData.value = null
                }
            })
    }

    /**
     * 获取受邀请时是否弹窗并反馈值给UI层
     */
    fun getInviteePopup() {
        RetrofitHomeFactory.getInstance().create(API::class.java)
            .getInvitePopup()
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<InviteePopupBean?>() {
                override fun onSucceed(data: InviteePopupBean?) {
                    // A null body sets nothing, so mIsInviteePopupShow keeps its previous value;
                    // on failure it is set to false instead.
                    data?.let {
                        mIsInviteePopupShow.value = it.isPop
                        // Clearing first keeps repeated calls from piling up duplicate coupons.
                        mInviteeCouponList.clear()
                        it.awardList?.let { couponList -> mInviteeCouponList.addAll(couponList) }
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                    mIsInviteePopupShow.value = false
                }
            })
    }

    val mMyGameList = ArrayList<GameBean>()
    /**
     * Starts at 0 and changes only in initHasUpdateData.
     */
    val mHasUpdateGameSize = MutableLiveData(0)
    fun getMyGame() {
        // LitePal loads all AppInfo rows asynchronously and passes the result to MyGameCallback,
        // which gets this model.
        LitePal.findAllAsync(AppInfo::class.java)
            .listen(MyGameCallback(this))
    }

    /**
     * Counts cached games flagged isUpdate. For example, three games with two flagged give 2. An
     * empty mMyGameList gives 0.
     */
    fun initHasUpdateData() {
        val list = ArrayList<GameBean>()
        for (gameBean in mMyGameList) {
            if (gameBean.isUpdate) list.add(gameBean)
        }
        mHasUpdateGameSize.value = list.size
    }


    fun onLogin(accessToken: String) {
        // Builds the one-key login request from device identity and the given token, with code
        // left empty and regType fixed at 2.
        val data = LoginRequestData()
        data.code = ""
        data.deviceId = SPUtils.getInstance().getString("device_id")
        data.deviceModel = DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel()
        data.regType = 2
        data.osVersion = DeviceUtils.getSDKVersionName()
        data.idInfo = TrackingIoManager.getInstance().ttId
        data.productId = LoginRequestData.productIdWithPkgName
        data.packName = AppUtils.getAppPackageName()
        data.accessToken = accessToken

        RetrofitHomeFactory.getInstance().create(API::class.java)
            .onOneKeyLogin(data)
            .compose(RxHelp.io_main())
            .subscribe(object : BaseObserver<LoginResponse?>(){
                override fun onSucceed(loginResponse: LoginResponse?) {
                    KLog.e("登录成功 -- $loginResponse")

                    loginResponse?.let {
                        // A type of 0 carries user data to save. Any other type carries a password
                        // ticket that is passed to gotoSetPassword.
                        if (it.type == 0){
                            val userInfo = it.dcUserResponse
                            KLog.e("登录成功 -- $userInfo")
                            userInfo?.let { user ->
                                SPUtils.getInstance("user_config_sp").put("login_cookie", user.token)
                                SPUtils.getInstance("user_config_sp").put("user_id", user.userId)
                                SPUtils.getInstance("user_config_sp").put("user_phone", user.userPhone)
                                SPUtils.getInstance("user_config_sp").put("user_mobile_phone", user.userPhone)
                                SPUtils.getInstance("user_config_sp").put("real_name", user.realName)
                                SPUtils.getInstance("user_config_sp").put("user_nick_name", user.nickName)
                                SPUtils.getInstance("user_config_sp").put("user_name", user.userName)
                                SPUtils.getInstance().put("user_mobile_phone", user.userPhone)
                                QiyuUtils.setUserInfo()

                                // 登录埋点上报
                                RangersAppLogManager.getInstance().onEventLogin("phone", true)
                                RangersAppLogManager.getInstance().setUserUniqueID(user.userId.toString())
                                TrackingIoManager.getInstance().loginSuccessBusiness(user.userId.toString())

                                // Posted after all preferences are written, so a subscriber that
                                // reads them sees the new user.
                                EventBus.getDefault().post(LoginToUpdateMeFragmentEvent(true))

                                // 从保价入口登录时,通知添加推送用户
                                if (SPUtils.getInstance().getBoolean("is_price_protected_to_login")){
                                    EventBus.getDefault().post(LoginToAddPushUserEvent(true, user.userPhone))
                                }
                                KLog.e("一键登录")
                            }
                        }else{
                            KLog.i("===注册账号 -- loginResponse -- $it ===")
                            gotoSetPassword(it.passwordTicket)
                        }
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    toast(errMsg)
                }

                // Calls super first to keep BaseObserver's end handling, then hides the dialog
                // once the request ends.
                override fun onRequestEnd() {
                    super.onRequestEnd()
                    dismissDialog()
                }
            })
    }

    /**
     * Passes the ticket on through EventBus with the action string setPassword; this class does
     * nothing else with it.
     */
    fun gotoSetPassword(passwordTicket: String) {
        EventBus.getDefault().post(OneKeyLoginEvent("setPassword", passwordTicket))
    }

}
