/*
 * Tests MainModel and the login flow against ApiServer: app start, the update check, popups,
 * one-key login for known and new numbers, a bad token, My Games counting and download cleanup.
 * Most tests fire a request and then waitUntil polls LiveData, preferences, toasts or views while
 * the main looper runs, because answers come back on other threads.
 */
package com.calrevex.one.player

import android.content.pm.PackageInfo
import apiserver.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.basesdk.net.HttpConfig
import com.calrevex.one.player.entity.AppInfo
import com.calrevex.one.player.entity.GameBean
import com.calrevex.one.player.entity.UpdateBean
import com.calrevex.one.player.event.LoginToAddPushUserEvent
import com.calrevex.one.player.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI

class MainModelTest : AppTest() {
    /**
     * Builds a MainModel outside any activity and runs initLiveData before the test reads its
     * LiveData.
     */
    private fun model() = MainModel(RuntimeEnvironment.getApplication()).apply { initLiveData() }

    @Test
    fun startInitsTheAppFromTheServer() {
        val main = startApp().mainModel
        // Waits until both init results have arrived before checking any of them.
        waitUntil { main.mInitSuccess.value != null && main.mIsInitToPop.value != null }
        assertTrue(main.mInitSuccess.value!!)
        assertTrue(main.mIsInitToPop.value!!)
        assertTrue(main.mIsShowDownloadPrompt.value!!)
        // The init answer also fills the customer QQ and WeChat image URL held in MyApplication,
        // plus the flags in the default preferences.
        assertEquals("800012345", MyApplication.customerQq)
        assertTrue(MyApplication.customerWeChatUrl.endsWith("static/wechat.png"))
        val sp = SPUtils.getInstance()
        assertTrue(sp.getBoolean("hasOneKeyLogin") && sp.getBoolean("registerReportStatus") && sp.getBoolean("vipIsShow"))
        assertFalse(sp.getBoolean("payReportStatus"))
        // Protocol and privacy links are stored as full URLs under BASE_URL.
        assertEquals(HttpConfig.BASE_URL + "h5/protocol", sp.getString("user_protocol_url"))
        assertEquals(HttpConfig.BASE_URL + "h5/privacy", sp.getString("privacy_policy_url"))
    }

    @Test
    fun startWithoutTheServerShowsTheMePageLoggedOutAndToasts() {
        // With the server stopped before start, init fails: a toast appears, the Me page stays
        // logged out and mInitSuccess is never set.
        ApiServer.stop()
        val activity = startApp()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("点击登录", nickName(activity))
        assertNull(activity.mainModel.mInitSuccess.value)
    }

    @Test
    fun urlListNeedsTwoUrls() {
        val bean = com.calrevex.one.player.entity.InitAppBean()
        assertEquals(listOf("http://a.cn/p", "https://b.cn/q?x=1"), bean.getUrlList("《协议》http://a.cn/p 与 https://b.cn/q?x=1 。"))
        assertNull(bean.getUrlList("only http://a.cn/p"))
    }

    @Test
    fun updateOnlyWhenTheServerHasANewerVersion() {
        val model = model()
        // The installed version is below the server's 2, so an UpdateBean with versionCode 2
        // arrives.
        model.checkUpdateVersion()
        waitUntil { model.mUpdateLiveData.value != null }
        assertEquals(2, model.mUpdateLiveData.value!!.versionCode)

        val app = RuntimeEnvironment.getApplication()
        // The installed versionCode is now 2 as well. Setting a non-null value first lets the wait
        // see the check replace it with null.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = app.packageName; longVersionCode = 2 })
        model.mUpdateLiveData.value = UpdateBean()
        model.checkUpdateVersion()
        waitUntil { model.mUpdateLiveData.value == null }
    }

    @Test
    fun popupsFromTheServer() {
        val model = model()
        var couponAnswered = false
        // observeForever marks any answer, even a null one, so the wait does not depend on the
        // popup's content.
        model.mNewUserCouponPopLiveData.observeForever { couponAnswered = true }
        model.getNewUserCouponPop()
        model.getInviteePopup()
        waitUntil { couponAnswered && model.mIsInviteePopupShow.value != null }
        assertTrue(model.mPopupImgUrl!!.endsWith("static/new_user_coupon.png"))
        // The coupon list is only checked after this second invitee request.
        model.getInviteePopup()
        waitUntil { model.mInviteeCouponList.size == 2 }
        // Clearing the flag lets the next wait tell a fresh answer from the earlier one.
        model.mIsInviteePopupShow.value = null
        model.getInviteePopup()
        waitUntil { model.mIsInviteePopupShow.value == true }
        assertEquals(listOf("新人满减券", "会员体验券"), model.mInviteeCouponList.map { it.couponName })
    }

    @Test
    fun oneKeyLoginOfAKnownUserStoresTheSessionAndShowsTheUser() {
        // onekey.phone picks the number that one-key login resolves to; on the server this one
        // belongs to user 1001.
        System.setProperty("onekey.phone", "13800000001")
        SPUtils.getInstance().put("is_price_protected_to_login", true)
        val activity = startApp()
        catchEvents()
        // While logged out, tapping the VIP level starts one-key login.
        activity.view(R.id.tv_vip_level).performClick()
        waitUntil { nickName(activity) == "小张" }
        val user = SPUtils.getInstance("user_config_sp")
        // A finished login stores the session cookie, user id and phone, and passes the id on to
        // Unicorn, Tracking and AppLog.
        assertTrue(user.getString("login_cookie").startsWith("session-"))
        assertEquals(1001, user.getInt("user_id"))
        assertEquals("13800000001", SPUtils.getInstance().getString("user_mobile_phone"))
        assertEquals("1001", com.qiyukf.unicorn.api.Unicorn.getUserInfo()!!.userId)
        assertEquals("1001", com.reyun.tracking.sdk.Tracking.loginAccountId)
        assertEquals("1001" to "login:phone:true", com.bytedance.applog.AppLog.getUserUniqueID() to com.bytedance.applog.GameReportHelper.events.last())
        // Exactly one push event carries the phone.
        assertEquals("13800000001", events.filterIsInstance<LoginToAddPushUserEvent>().single().phone)
        // A second app start loads the profile with the stored cookie: 12 messages, VIP level 1
        // and the user's head image.
        val me = startApp().me.mModel
        waitUntil { me.mMessageTotalCountLiveData.value == 12 }
        assertEquals(1, me.mVipLevel)
        assertTrue(me.mUserHeadUrl.get()!!.endsWith("static/head_1001.png"))
    }

    @Test
    fun oneKeyLoginOfANewNumberOpensPasswordSetup() {
        // An unknown number gets a ticket instead of a user, so the app opens WebActivity on the
        // set-password page with that ticket.
        System.setProperty("onekey.phone", "13900000000")
        val activity = startApp()
        // While logged out, tapping the equities link also starts one-key login.
        activity.view(R.id.tv_look_equities).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val url = shadowOf(activity).nextStartedActivity.getStringExtra(WebActivity.EXTRA_URL)!!
        assertTrue(url.startsWith(HttpConfig.SET_PASSWORD + "?ticket=ticket-"))
    }

    @Test
    fun loginWithABadTokenToasts() {
        val model = model()
        // The server rejects this token, and its message is shown as a toast.
        model.onLogin("bad")
        waitUntil { ShadowToast.getTextOfLatestToast() == "invalid token" }
    }

    @Test
    fun myGamesCountTheirUpdates() {
        // Saves three rows named gametrue, gamefalse and gametrue. Both true rows count even
        // though they share a name, which gives 2.
        listOf(true, false, true).forEach { AppInfo().apply { packageName = "game$it"; isUpdate = it }.save() }
        val model = startApp().mainModel
        waitUntil { model.mMyGameList.size == 3 && SPUtils.getInstance().getInt("has_update_game_size") == 2 }
        assertEquals(2, model.mHasUpdateGameSize.value)
        assertTrue(SPUtils.getInstance().getBoolean("is_badge_should_show"))
    }

    @Test
    fun clearDownloadTaskDeletesThePartialFile() {
        val game = GameBean().apply { packageName = "com.example.game" }
        // The same path DownloadManager.createDownLoadInfo derives: download/<packageName>.apk
        // under the external files dir.
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "com.example.game.apk")
        file.writeText("partial")
        model().clearDownloadTask(game)
        assertFalse(file.exists())
    }
}
