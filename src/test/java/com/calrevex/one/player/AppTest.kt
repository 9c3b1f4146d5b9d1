/*
 * Base for the Robolectric tests. Before each test it clears both preference stores and the
 * onekey.phone property and starts ApiServer on BASE_URL's port. After each test it tears down
 * every started activity, unregisters the event catcher and stops the server. start keeps each
 * controller so close can end it, and waitUntil drives the main looper while requests answer from
 * other threads.
 */
package com.calrevex.one.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.basesdk.net.HttpConfig
import com.calrevex.one.player.ui.me.MeFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI

/** Starts the app's activities against the API server stand-in and closes both after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = ArrayList<ActivityController<*>>()
    val events = ArrayList<Any>()
    private val catcher = Catcher()

    @Before
    fun clearStore() {
        SPUtils.getInstance().clear()
        SPUtils.getInstance("user_config_sp").clear()
        System.clearProperty("onekey.phone")
        ApiServer.start(URI(HttpConfig.BASE_URL).port)
    }

    @After
    fun close() {
        // Lifecycle order pause, stop, destroy, as when a real activity goes away.
        controllers.forEach { it.pause().stop().destroy() }
        // Only tests that called catchEvents registered the catcher.
        if (EventBus.getDefault().isRegistered(catcher)) EventBus.getDefault().unregister(catcher)
        ApiServer.stop()
    }

    /** From now on the test's events list records every event posted. */
    fun catchEvents() = EventBus.getDefault().register(catcher)

    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().also { controllers += it }.get()

    fun startApp(): MainActivity = start(MainActivity::class.java).also { idle() }

    /**
     * first() throws when no MeFragment has been added.
     */
    val MainActivity.me get() = supportFragmentManager.fragments.filterIsInstance<MeFragment>().first()

    fun MainActivity.view(id: Int): View = me.requireView().findViewById(id)

    /** The nick name that the Me page shows ("点击登录" when logged out). */
    fun nickName(activity: MainActivity) = ((activity.view(R.id.ll_user_info) as ViewGroup).getChildAt(0) as TextView).text

    /**
     * The most recently added fragment; last() throws on an empty list.
     */
    val MainActivity.top get() = supportFragmentManager.fragments.last()

    /**
     * Runs every task already queued on the paused main looper.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; requests answer from other threads. */
    fun waitUntil(condition: () -> Boolean) {
        // At most 2000 rounds, each an idle and a 5 ms sleep, so about ten seconds of sleeping
        // before the test fails.
        repeat(2000) {
            idle()
            if (condition()) return
            Thread.sleep(5)
        }
        fail("condition not met")
    }

    inner class Catcher {
        @Subscribe
        fun on(event: Any) {
            events += event
        }
    }
}
