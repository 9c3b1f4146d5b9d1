/*
 * Robolectric tests of the Me tab of MainActivity. Each test starts the app and then acts on the
 * page through clicks, preference values read at start, EventBus posts or model fields. It checks
 * the started intents, the top fragment, the badges, the analytics events and the clipboard.
 * Preferences are written before startApp because the page reads them when it is built. Tests that
 * open fragments call idle before asserting, while EventBus posts and model changes are checked at
 * once. The private helpers read the next started intent's URL, read a badge's text and press a
 * page's back button by its place in the view tree.
 */
package com.calrevex.one.player

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.basesdk.event.TabSelectedEvent
import com.calrevex.one.basesdk.net.HttpConfig
import com.calrevex.one.player.dsl.dp
import com.calrevex.one.player.entity.AdBean
import com.calrevex.one.player.event.LoginToUpdateMeFragmentEvent
import com.calrevex.one.player.event.SdkToAppEvent
import com.calrevex.one.player.event.StartFragmentEvent
import com.calrevex.one.player.event.UpdateMessageCountEvent
import com.calrevex.one.player.ui.activity.GameDetailMainActivity
import com.calrevex.one.player.ui.activity.WebActivity
import com.calrevex.one.player.ui.home.home_index.LimitTimeDiscountFragment
import com.calrevex.one.player.ui.me.MeFragment
import com.calrevex.one.player.ui.me.gift.MyCouponPastDueFragment
import com.calrevex.one.player.ui.me.gift.MyGiftPkgFragment
import com.calrevex.one.player.ui.me.my_customer_service.MyCustomerServiceFragment
import com.calrevex.one.player.ui.me.my_game.MyGameFragment
import com.calrevex.one.player.ui.theme.ThemeFragment
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

class MeFragmentTest : AppTest() {

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call reads the URL
     * of the next activity started; in the first test the two calls see the ad page and then the
     * invite page, in that order.
     */
    private fun MainActivity.openedUrl() = shadowOf(this).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL)

    /** The badge that QBadgeView put beside its target, if any. */
    private fun badgeOf(target: View) = ((target.parent as ViewGroup).getChildAt(1) as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text

    /**
     * Takes the back button to be the first child of the bar holding tv_title, so it works for
     * every page using that bar: MyGameFragment, the past-due page and the customer service page.
     */
    private fun Fragment.back() = (requireView().findViewById<View>(com.sssy.market.R.id.tv_title).parent as ViewGroup).getChildAt(0).performClick()

    @Test
    fun lazyLoadGetsAdAndInviteWhichOpenTheirPages() {
        val activity = startApp()
        val model = activity.me.mModel
        // The ad and invite data arrive over the network, so the clicks below wait until both are
        // in the model; the nickname still shows the text that the logout event below also sets.
        waitUntil { model.mAdBean != null && model.mInviteInfoBean != null }
        assertEquals("点击登录", nickName(activity))
        activity.view(R.id.img_ad).performClick()
        assertEquals(HttpConfig.BASE_URL + "h5/activity", activity.openedUrl())
        assertEquals("um_OnClick_Me_Ad", MobclickAgent.events.last().first)
        activity.view(R.id.inviteLayout).performClick()
        assertEquals(HttpConfig.BASE_URL + "h5/invite", activity.openedUrl())
    }

    @Test
    fun adTypesOpenGameDetailThemeAndDiscountPages() {
        val activity = startApp()
        val model = activity.me.mModel
        // Setting mAdBean directly replaces the loaded ad, so each click takes the branch for its
        // type: 2 starts GameDetailMainActivity with product id 101 as an extra, 3 pushes
        // ThemeFragment with theme 7, and 4 pushes LimitTimeDiscountFragment.
        model.mAdBean = AdBean().apply { type = 2; productId = 101 }
        activity.view(R.id.img_ad).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GameDetailMainActivity::class.java.name, intent.component!!.className)
        assertEquals(101, intent.getIntExtra(GameDetailMainActivity.EXTRA_PRODUCT_ID, 0))
        model.mAdBean = AdBean().apply { type = 3; themeId = 7; skipDesc = "主题" }
        activity.view(R.id.img_ad).performClick()
        // Fragment pages are added by a posted transaction, so idle must run before top is read;
        // the activity start for type 2 is already recorded and needs no wait.
        idle()
        assertEquals(7, (activity.top as ThemeFragment).requireArguments().getInt(ThemeFragment.ARG_THEME_ID))
        model.mAdBean = AdBean().apply { type = 4 }
        activity.view(R.id.img_ad).performClick()
        idle()
        assertTrue(activity.top is LimitTimeDiscountFragment)
    }

    @Test
    fun vipOpensTheVipPageOfTheLoggedInUser() {
        // A stored cookie and user id make the page treat the user as logged in, so the VIP URL is
        // MY_VIP followed by ?id= and that id, here 1001.
        SPUtils.getInstance("user_config_sp").put("login_cookie", "session-x")
        SPUtils.getInstance("user_config_sp").put("user_id", 1001)
        val activity = startApp()
        activity.view(R.id.tv_look_equities).performClick()
        assertEquals(HttpConfig.MY_VIP + "?id=1001", activity.openedUrl())
        assertEquals("um_OnClick_Me_Personal_VIP", MobclickAgent.events.last().first)
    }

    @Test
    fun vipLayoutFollowsTheSwitch() {
        // The switch is read when the page is built, so each value needs its own startApp: when
        // shown, the head is 211dp tall with a 10dp gap above the item list; when hidden, the head
        // is 175dp.
        SPUtils.getInstance().put("vipIsShow", true)
        var activity = startApp()
        assertEquals(View.VISIBLE, activity.view(R.id.cl_vip).visibility)
        assertEquals(dp(211), activity.view(R.id.cl_head).layoutParams.height)
        assertEquals(dp(10), (activity.view(R.id.layout_item).layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        SPUtils.getInstance().put("vipIsShow", false)
        activity = startApp()
        assertEquals(View.GONE, activity.view(R.id.cl_vip).visibility)
        assertEquals(dp(175), activity.view(R.id.cl_head).layoutParams.height)
    }

    @Test
    fun myGameBadgeShowsTheUpdateCount() {
        // The count shows only with the badge flag on and a count above zero, and counts past 9
        // are capped: 12 shows as 9+, 0 shows nothing, and 5 with the flag off shows nothing.
        SPUtils.getInstance().put("has_update_game_size", 12)
        SPUtils.getInstance().put("is_badge_should_show", true)
        assertEquals("9+", badgeOf(startApp().view(R.id.view_my_game_badge_target)))
        SPUtils.getInstance().put("has_update_game_size", 0)
        assertNull(badgeOf(startApp().view(R.id.view_my_game_badge_target)))
        SPUtils.getInstance().put("has_update_game_size", 5)
        SPUtils.getInstance().put("is_badge_should_show", false)
        assertNull(badgeOf(startApp().view(R.id.view_my_game_badge_target)))
    }

    @Test
    fun shownAgainTheMePageRefreshes() {
        val activity = startApp()
        // Events are caught from here on, so the tab event posted on return is the only one
        // counted.
        catchEvents()
        (activity.view(R.id.layout_item) as ViewGroup).getChildAt(0).performClick()
        idle()
        // The first entry of the item list opens MyGameFragment; the preferences changed while it
        // is on top are what the Me page must pick up when it shows again.
        val page = activity.top as MyGameFragment
        SPUtils.getInstance().put("has_update_game_size", 3)
        SPUtils.getInstance().put("is_badge_should_show", true)
        page.back()
        idle()
        assertFalse(page.isAdded)
        // Returning refreshes the badge to the new count of 3 and posts exactly one
        // TabSelectedEvent, for position 0.
        assertEquals("3", badgeOf(activity.view(R.id.view_my_game_badge_target)))
        assertEquals(0, events.filterIsInstance<TabSelectedEvent>().single().position)
    }

    @Test
    fun messageBadgeFollowsTheCount() {
        val activity = startApp()
        // No idle follows the posts, so the badge changes while the event is delivered; the event
        // with false and 0 removes it, and setting the count LiveData directly shows 7 the same
        // way.
        EventBus.getDefault().post(UpdateMessageCountEvent(true, 5))
        assertEquals("5", badgeOf(activity.view(R.id.iv_news)))
        EventBus.getDefault().post(UpdateMessageCountEvent(false, 0))
        assertNull(badgeOf(activity.view(R.id.iv_news)))
        activity.me.mModel.mMessageTotalCountLiveData.value = 7
        assertEquals("7", badgeOf(activity.view(R.id.iv_news)))
    }

    @Test
    fun customerServiceCopiesTheQqNumberOrShowsTheWeChatImage() {
        val activity = startApp()
        // The QQ number is read when the option is clicked, so setting it after start is enough;
        // the click copies it to the clipboard, shows a toast and closes the dialog, whose QQ row
        // is then gone.
        MyApplication.customerQq = "800012345"
        activity.view(R.id.ll_customer_service_item).performClick()
        activity.findViewById<View>(R.id.ll_customer_service_qq).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("800012345", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("QQ客服号码已复制到剪切板", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById(R.id.ll_customer_service_qq))
        activity.view(R.id.ll_customer_service_item).performClick()
        // The dialog is opened anew for the WeChat option, which puts the image view in a window
        // instead of copying anything.
        activity.findViewById<View>(R.id.ll_customer_service_wechat).performClick()
        assertTrue(activity.findViewById<View>(R.id.iv_wechat_img).isAttachedToWindow)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun headAndWeChatImageShowTheServersImages() {
        System.setProperty("onekey.phone", "13800000001")
        val activity = startApp()
        val head = activity.view(R.id.iv_head_portrait) as ImageView
        // Gives the ARGB value of a bitmap drawable's centre pixel, or null while the drawable is
        // not a BitmapDrawable; the pixels are only real because the test runs in Robolectric's
        // NATIVE graphics mode.
        val colour = { image: ImageView -> (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } }
        // The head must first show one image and, after the click on the VIP level, a different
        // one, each told apart by its centre pixel; the WeChat image URL must also be loaded
        // before the dialog is opened.
        waitUntil { colour(head) == 0xFFB0B0B0.toInt() && MyApplication.customerWeChatUrl != null }
        activity.view(R.id.tv_vip_level).performClick()
        waitUntil { colour(head) == 0xFF3F7FE0.toInt() }
        activity.view(R.id.ll_customer_service_item).performClick()
        activity.findViewById<View>(R.id.ll_customer_service_wechat).performClick()
        waitUntil { colour(activity.findViewById(R.id.iv_wechat_img)) == 0xFF2DBE60.toInt() }
    }

    @Test
    fun eventsOpenPagesAndRefreshTheUser() {
        val activity = startApp()
        val bus = EventBus.getDefault()
        // Only an event with false and the tag Me opens its page: true with Me, and false with
        // Home, leave MeFragment on top.
        bus.post(StartFragmentEvent(MyGameFragment(), true, "Me"))
        bus.post(StartFragmentEvent(MyGameFragment(), false, "Home"))
        idle()
        assertTrue(activity.top is MeFragment)
        bus.post(StartFragmentEvent(MyGameFragment(), false, "Me"))
        idle()
        assertTrue(activity.top is MyGameFragment)
        // Each SDK event replaces whatever is above the Me page instead of stacking, so after the
        // gift page and then the coupon page, only MeFragment and the newest page remain.
        bus.post(SdkToAppEvent("togoMyGift"))
        idle()
        assertEquals(listOf(MeFragment::class, MyGiftPkgFragment::class), activity.supportFragmentManager.fragments.map { it::class })
        bus.post(SdkToAppEvent("togoMyCoupon"))
        idle()
        assertEquals(listOf(MeFragment::class, MyCouponPastDueFragment::class), activity.supportFragmentManager.fragments.map { it::class })
        activity.me.mModel.mNickName.set("x")
        // The event with false resets the nickname during the post, overwriting the x set just
        // before.
        bus.post(LoginToUpdateMeFragmentEvent(false))
        assertEquals("点击登录", activity.me.mModel.mNickName.get())
    }

    @Test
    fun boundPagesGoBackAndOpenThePastDuePage() {
        val activity = startApp()
        EventBus.getDefault().post(SdkToAppEvent("togoMyGift"))
        idle()
        val gift = activity.top as MyGiftPkgFragment
        // The footer's visibility follows mFooterMoreVisible; it starts visible, and GONE takes
        // effect only after idle because the binding rebinds in a posted task.
        val footer = gift.mBinding.tvGiftCouponFooterMore
        assertEquals(View.VISIBLE, footer.visibility)
        gift.mModel.mFooterMoreVisible.set(View.GONE)
        idle()
        assertEquals(View.GONE, footer.visibility)
        // performClick runs the listener even on a GONE view, so the hidden footer still opens the
        // past-due page.
        footer.performClick()
        idle()
        val pastDue = activity.top as MyCouponPastDueFragment
        pastDue.back()
        idle()
        assertFalse(pastDue.isAdded)
        activity.me.startFragment(MyCustomerServiceFragment())
        idle()
        val service = activity.top as MyCustomerServiceFragment
        // The labels are the TextView siblings of the login problem list, in layout order.
        val labels = (service.mBinding.rvProblemLogin.parent as ViewGroup).let { box -> (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<TextView>().map { it.text } }
        assertEquals(listOf("登录问题", "充值问题", "福利问题", "下载问题", "游戏问题", "平台问题"), labels)
        service.back()
        idle()
        assertFalse(service.isAdded)
    }
}
