/*
 * The "Me" tab screen: it shows a profile header, a VIP card whose layout depends on a stored
 * flag, badges for unread messages and for games with updates, an ad slot, an invite entry and a
 * customer service popup. MeModel loads the data and holds the UI state. The fragment binds views,
 * reacts to EventBus events and routes clicks. initView must run before initData, because
 * initData's observer uses the lateinit badge that initView creates. Login is judged throughout by
 * whether "login_cookie" in the "user_config_sp" store is non-empty.
 */
package com.calrevex.one.player.ui.me

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.calrevex.one.basesdk.event.TabSelectedEvent
import com.calrevex.one.basesdk.fragment.CommonMVVMFragment
import com.calrevex.one.basesdk.net.HttpConfig
import com.calrevex.one.player.MyApplication
import com.calrevex.one.player.R
import com.calrevex.one.player.databinding.FragmentMeBinding
import com.calrevex.one.player.dsl.dp
import com.calrevex.one.player.dsl.match_parent
import com.calrevex.one.player.dsl.wrap_content
import com.calrevex.one.player.event.LoginToUpdateMeFragmentEvent
import com.calrevex.one.player.event.SdkToAppEvent
import com.calrevex.one.player.event.StartFragmentEvent
import com.calrevex.one.player.event.UpdateMessageCountEvent
import com.calrevex.one.player.ui.activity.GameDetailMainActivity
import com.calrevex.one.player.ui.activity.WebActivity
import com.calrevex.one.player.ui.home.home_index.LimitTimeDiscountFragment
import com.calrevex.one.player.ui.popup.PopupCustomerServiceApply
import com.calrevex.one.player.ui.popup.PopupWeChatImgApply
import com.calrevex.one.player.ui.theme.ThemeFragment
import com.calrevex.one.player.utils.CopyUtils
import com.player.gamestation.umeng.utils.UmengEventUtils
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

/**
 * 个人页
 *
 */
class MeFragment : CommonMVVMFragment<FragmentMeBinding, MeModel>(), View.OnClickListener {
    /**
     * Message badge attached to iv_news. It is created in initView and updated both by
     * UpdateMessageCountEvent and by the model's message-count LiveData.
     */
    private lateinit var mQBadgeViewMsg: QBadgeView
    /**
     * Badge placed beside view_my_game_badge_target to show how many games have updates. Only
     * initMyGameHasUpdateSize shows or hides it.
     */
    private lateinit var mQBadgeViewMyGame: QBadgeView

    /**
     * Stays true until onLazyInitView runs. While true, onSupportVisible skips its reload, so the
     * first visit relies only on the lazy-init load.
     */
    private var isFirstLoad = true
    /**
     * Named store holding the login cookie and cached profile fields. openVipWeb reads the same
     * store through its own getInstance call.
     */
    private val mUserSpUtils = SPUtils.getInstance("user_config_sp")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(updateUi: LoginToUpdateMeFragmentEvent) {
        if (updateUi.isLogin) {
            mModel.updateUi()
        } else {
            mModel.updateUnLoginUi()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(updateMessageCountEvent: UpdateMessageCountEvent) {
        if (updateMessageCountEvent.isLogin) {
            mQBadgeViewMsg.bindTarget(
                requireView().findViewById<ImageView>(R.id.iv_news)
            ).setBadgeNumber(
                updateMessageCountEvent.messageTotalCount
            )
                .setShowShadow(false)
                .setBadgePadding(2f, true)
                .setBadgeTextSize(7f, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
        } else {
            mQBadgeViewMsg.bindTarget(
                requireView().findViewById<ImageView>(R.id.iv_news)
            ).setBadgeNumber(
                updateMessageCountEvent.messageTotalCount
            )
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(startFragmentEvent: StartFragmentEvent) {
        if (!startFragmentEvent.isSecondFragment && startFragmentEvent.tabFrom == "Me") {
            this.startFragment(startFragmentEvent.fragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(sdkToAppEvent: SdkToAppEvent) {
        mModel.onPopupToMe()
        when (sdkToAppEvent.toWhere) {
            "togoMyGift" -> {//优惠礼包
                mModel.onMyGiftPkg()
            }
            "togoMyCoupon" -> {//优惠券
                mModel.onMyCoupon()
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_me
    }

    override fun getModelFromXmlID() = 1

    override fun initView(view: View?) {
        // Registration is paired with the unregister in onDestroy. It happens before the badge
        // views exist, but main-thread delivery means handlers run after initView returns.
        EventBus.getDefault().register(this)
        mModel.initView()
        mQBadgeViewMsg = QBadgeView(mActivity)
        mQBadgeViewMyGame = QBadgeView(mActivity)
        // Shows the game-update badge from the stored count right away, before any network load.
        initMyGameHasUpdateSize()

        val loginCookie = mUserSpUtils.getString("login_cookie")
        // Cached profile fields from preferences fill the header immediately. The full refresh
        // through updateUi comes later, in onLazyInitView.
        if (loginCookie.isNotEmpty()) {
            mModel.mNickName.set(mUserSpUtils.getString("user_nick_name"))
            mModel.mUserPhone.set(mUserSpUtils.getString("user_phone"))
            mModel.mUserHeadUrl.set(mUserSpUtils.getString("user_head_icon"))
        } else {
            mModel.updateUnLoginUi()
        }

        initVipLayout()

        initListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each new total rebinds the badge to iv_news and restyles it, so the latest total always
        // replaces the previous one.
        mModel.mMessageTotalCountLiveData.observe(this) {
            mQBadgeViewMsg.bindTarget(
                requireView().findViewById<ImageView>(R.id.iv_news)
            ).setBadgeNumber(
                it
            )
                .setShowShadow(false)
                .setBadgeTextSize(6f, true)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
        }
        mModel.mLayoutMarTopLiveData.observe(this) {
            // Sets the top margin of layout_item from a dp value, for example 12 becomes dp(12)
            // pixels. If the params carry no margins, the as? cast makes the call do nothing.
            val layoutParams = requireView().findViewById<LinearLayout>(R.id.layout_item).layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dp(it)
        }
    }

    /**
     * All five clickable views share this fragment's onClick, which tells them apart by view id.
     */
    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_ad).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.inviteLayout).setOnClickListener(this)
        requireView().findViewById<BLTextView>(R.id.tv_look_equities).setOnClickListener(this)
        requireView().findViewById<BLTextView>(R.id.tv_vip_level).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_customer_service_item)
            .setOnClickListener(this)
    }

    /**
     * Reads "vipIsShow" from the default store, not "user_config_sp". VIP mode gives a 211dp
     * header, an avatar pinned 15dp from the start and 64dp from the top, and a 147dp card pulled
     * 82dp up over the header with cl_vip shown. Otherwise the header is 175dp, the avatar is
     * centered vertically, and a transparent 90dp card overlaps by 40dp with cl_vip hidden.
     */
    private fun initVipLayout() {
        val vipIsShow: Boolean = SPUtils.getInstance().getBoolean("vipIsShow", false)
        if (vipIsShow) {
            var params = LinearLayout.LayoutParams(
                match_parent, wrap_content
            )
            params.height = dp(211)

            requireView().findViewById<ConstraintLayout>(R.id.cl_head).setLayoutParams(params)

            //会员头像的约束条件更改
            val clHead = ConstraintSet()
            // Cloning first keeps every other child's constraints, so only the avatar's anchors
            // change. Clearing the old anchors before connecting new ones stops them from
            // conflicting with the XML constraints.
            clHead.clone(requireView().findViewById<ConstraintLayout>(R.id.cl_head))

            clHead.clear(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintLayout.LayoutParams.TOP
            );
            clHead.clear(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintLayout.LayoutParams.START
            );
            clHead.clear(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintLayout.LayoutParams.BOTTOM
            );

            clHead.connect(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                dp(15)
            );

            // The top anchor is the only vertical constraint here, because the bottom was cleared
            // above. The avatar therefore sits exactly 64dp below the header top.
            clHead.connect(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                dp(64)
            );

            clHead.applyTo(requireView().findViewById<ConstraintLayout>(R.id.cl_head));

            //设置背景
            requireView().findViewById<ConstraintLayout>(R.id.cl_head)
                .setBackgroundResource(R.mipmap.bg_me_head_vip)

            //布局内容
            params = LinearLayout.LayoutParams(
                match_parent,
                match_parent
            )
            params.height = dp(147)
            // The negative top margin pulls the card up 82dp so it overlaps the bottom of the
            // taller VIP header.
            params.setMargins(dp(15), dp(-82), dp(15), 0)
            requireView().findViewById<FrameLayout>(R.id.fl_vip).setLayoutParams(params)
            //修改vip背景
            requireView().findViewById<FrameLayout>(R.id.fl_vip)
                .setBackgroundResource(R.mipmap.bg_vip)
            //显示会员UI控件
            requireView().findViewById<ConstraintLayout>(R.id.cl_vip).setVisibility(View.VISIBLE)
        } else {
            var params = LinearLayout.LayoutParams(
                match_parent,
                wrap_content
            )
            params.height = dp(175)

            requireView().findViewById<ConstraintLayout>(R.id.cl_head).setLayoutParams(params)

            //会员头像的约束条件更改
            val clHead = ConstraintSet()
            clHead.clone(requireView().findViewById<ConstraintLayout>(R.id.cl_head))

            // Only top and start are cleared here. centerVertically below sets both top and
            // bottom, replacing any bottom anchor.
            clHead.clear(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintLayout.LayoutParams.TOP
            );
            clHead.clear(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintLayout.LayoutParams.START
            );

            clHead.connect(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                dp(15)
            )

            // Connects top and bottom to the parent, so the avatar is centered within the 175dp
            // header.
            clHead.centerVertically(
                requireView().findViewById<CircleImageView>(R.id.iv_head_portrait).id,
                ConstraintSet.PARENT_ID
            )

            clHead.applyTo(requireView().findViewById<ConstraintLayout>(R.id.cl_head));

            //设置背景
            requireView().findViewById<ConstraintLayout>(R.id.cl_head)
                .setBackgroundResource(R.mipmap.bg_me_head_no_vip)

            //布局内容
            params = LinearLayout.LayoutParams(
                match_parent,
                match_parent
            )
            params.height = dp(90)
            params.setMargins(dp(15), dp(-40), dp(15), 0)
            requireView().findViewById<FrameLayout>(R.id.fl_vip).setLayoutParams(params)

            //修改vip背景
            requireView().findViewById<FrameLayout>(R.id.fl_vip)
                .setBackgroundResource(R.color.public_color_transparent)

            //隐藏会员UI控件
            requireView().findViewById<ConstraintLayout>(R.id.cl_vip).setVisibility(View.GONE)
        }
    }


    private fun initMyGameHasUpdateSize() {
        val hasUpdateGameSize =
            SPUtils.getInstance().getInt("has_update_game_size")
        // Counts above 9 show as "9+" and smaller counts show as they are: 12 gives "9+", 5 gives
        // "5".
        val sizeString = if (hasUpdateGameSize > 9) {
            "9+"
        } else {
            "$hasUpdateGameSize"
        }
        when {
            // A count of zero always hides the badge. A nonzero count is shown only when
            // "is_badge_should_show" is true.
            hasUpdateGameSize == 0 -> {
                hideBadgeView()
            }
            SPUtils.getInstance().getBoolean("is_badge_should_show") -> {
                showBadgeView(sizeString)
            }
            else -> {
                hideBadgeView()
            }
        }
    }


    /**
     * 打开VIP会员
     */
    private fun openVipWeb() {
        val loginCookie = SPUtils.getInstance("user_config_sp").getString("login_cookie")
        // Not logged in leads to the model's login flow instead of the VIP page.
        if (loginCookie.isNotEmpty()) {
            val userId = SPUtils.getInstance("user_config_sp").getInt("user_id")
            // The user id is appended as the id query parameter of the VIP page URL. The click is
            // also reported together with the model's current VIP level.
            WebActivity.startWebActivity(
                mActivity,
                HttpConfig.MY_VIP + "?id=$userId"
            )
            UmengEventUtils.MeOnClickEvent.um_OnClick_Me_Personal_VIP(
                mActivity,
                "vip权益",
                mModel.mVipLevel
            )
        } else {
            mModel.onLogin()
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id does nothing.
        when (v?.id) {
            R.id.img_ad -> {
                // Nothing happens until an ad has loaded. A type outside 1–4 opens no page, but
                // the ad click is still reported.
                mModel.mAdBean?.let {
                    when (it.type) {
                        1 -> {
                            //webView
                            WebActivity.startWebActivity(mActivity, it.url)
                        }
                        2 -> {
                            //游戏详情
                            GameDetailMainActivity.startGameDetailMainActivity(
                                mActivity,
                                it.productId,
                                "我的页面-广告位"
                            )
                        }
                        3 -> {
                            //专属页面
                            startFragment(ThemeFragment.newInstance(it.themeId, it.skipDesc))
                        }
                        4 -> {
                            //优惠主题
                            startFragment(LimitTimeDiscountFragment.newInstance())
                        }
                    }
                    UmengEventUtils.MeOnClickEvent.um_OnClick_Me_Ad(
                        mActivity
                    )
                }
            }
            R.id.inviteLayout -> {
                val inviteInfoBean = mModel.mInviteInfoBean
                // The invite entry does nothing until the model has loaded invite info with its
                // jump URL.
                if (inviteInfoBean != null) {
                    WebActivity.startWebActivity(mActivity, inviteInfoBean.jumpUrl)
                    UmengEventUtils.MeOnClickEvent.um_OnClick_Invite_Friend(
                        mActivity
                    )
                }
            }
            // Both VIP texts lead to the same login-checked VIP page.
            R.id.tv_look_equities, R.id.tv_vip_level -> {
                openVipWeb()
            }
            R.id.ll_customer_service_item -> {
                openCustomerService()
                UmengEventUtils.MeOnClickEvent.um_OnClick_Me_MyCustomerService(mActivity)
            }
        }
    }

    /**
     * First load when the tab is shown. Clearing isFirstLoad here lets onSupportVisible take over
     * the refreshes on later visits.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        isFirstLoad = false
        mModel.getMyGame()
        mModel.getAd()
        mModel.getInviteInfo()
        val loginCookie = mUserSpUtils.getString("login_cookie")
        if (loginCookie.isNotEmpty()) {
            mModel.updateUi()
        } else {
            mModel.updateUnLoginUi()
        }
    }

    private fun showBadgeView(text: String) {
        // The padding is already converted with dp(4), so false marks it as pixels. The text size
        // 10 is passed as dp. The badge sits at the start of its target, centered vertically, in
        // the red public color.
        mQBadgeViewMyGame.bindTarget(
            requireView().findViewById<View>(R.id.view_my_game_badge_target)
        )
            .setBadgeText(text)
            .setShowShadow(false)
            .setBadgePadding(dp(4).toFloat(), false)
            .setBadgeTextSize(10f, true)
            .setBadgeBackgroundColor(
                ColorUtils
                    .getColor(R.color.public_color_f84d56)
            ).setBadgeGravity(Gravity.START or Gravity.CENTER_VERTICAL)
    }

    private fun hideBadgeView() {
        mQBadgeViewMyGame.hide(false)
    }

    /**
     * Every time the tab becomes visible, it posts TabSelectedEvent(0), dismisses the model's
     * dialog and logs the page view. From the second visit on, it also reloads the same data as
     * onLazyInitView and recomputes the game badge from preferences.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        EventBus.getDefault().post(TabSelectedEvent(0))
        if (!isFirstLoad) {
            mModel.getMyGame()
            mModel.getAd()
            mModel.getInviteInfo()
            val loginCookie = mUserSpUtils.getString("login_cookie")
            if (loginCookie.isNotEmpty()) {
                mModel.updateUi()
            } else {
                mModel.updateUnLoginUi()
            }
            initMyGameHasUpdateSize()
        }
        mModel.dismissDialog()
        UmengEventUtils.MePageEvent.um_OnPage_Me(context)
    }

    /**
     * 打开客服中心
     */
    private fun openCustomerService() {
        // Both popups close on an outside touch or the back key and cannot be dragged. The QQ item
        // copies customerQq to the clipboard with a confirmation message. The WeChat item opens a
        // second popup showing the image at customerWeChatUrl.
        XPopup.Builder(mActivity)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(
                PopupCustomerServiceApply(mActivity).setQQ(MyApplication.customerQq)
                    .setOnListener(object : PopupCustomerServiceApply.OnClickItemListener {
                        override fun onClickQQ() {
                            CopyUtils.copy(
                                mActivity,
                                MyApplication.customerQq,
                                "QQ客服号码已复制到剪切板"
                            )
                        }

                        override fun onClickWeChat() {
                            XPopup.Builder(mActivity)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .enableDrag(false)
                                .asCustom(
                                    PopupWeChatImgApply(mActivity)
                                        .setImageIcon(MyApplication.customerWeChatUrl)
                                )
                                .show()
                        }
                    })
            )
            .show()
    }

    /**
     * Pairs with the registration in initView, so events stop reaching this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MeFragment {
            val fragment = MeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
