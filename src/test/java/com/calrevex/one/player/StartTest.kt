package com.calrevex.one.player

import android.widget.TextView
import com.calrevex.one.player.ui.me.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsMePageLoggedOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val me = activity.supportFragmentManager.fragments.single() as MeFragment
        assertEquals("点击登录", (me.requireView().findViewById<android.view.ViewGroup>(R.id.ll_user_info).getChildAt(0) as TextView).text)
    }
}
