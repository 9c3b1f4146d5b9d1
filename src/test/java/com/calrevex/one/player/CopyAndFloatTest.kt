/*
 * Tests the clipboard helpers and the two float windows against a bare Activity. Copies are
 * checked by reading back the ClipboardManager and the latest ShadowToast. Float checks look at
 * the views EasyFloat adds to that activity, the preferences they write, the recorded Umeng events
 * and the next started activity.
 */
package com.calrevex.one.player

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.calrevex.one.player.utils.CircleIconFloatInvoker
import com.calrevex.one.player.utils.CopyUtils
import com.calrevex.one.player.utils.FloatLocationLogger
import com.calrevex.one.player.utils.FloatLocationSaver
import com.calrevex.one.player.utils.GameFloatInvoker
import com.lzf.easyfloat.EasyFloat
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class CopyAndFloatTest : AppTest() {
    /**
     * Lazy, so each test starts one plain Activity on first use and AppTest tears it down.
     */
    private val activity by lazy { start(Activity::class.java) }

    /**
     * Text of the first clip item; the !! throws when nothing has been copied.
     */
    private fun clip() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text

    @Test
    fun copiesToTheClipboardAndToasts() {
        CopyUtils.copy(activity, "abc")
        // Each step checks clipboard and toast together: copy with no message uses its default
        // toast text, a third argument replaces that text, and copyInvite has its own text.
        assertEquals("abc" to "已复制到剪切板", clip() to ShadowToast.getTextOfLatestToast())
        CopyUtils.copy(activity, "qq", "copied")
        assertEquals("qq" to "copied", clip() to ShadowToast.getTextOfLatestToast())
        CopyUtils.copyInvite(activity, "code")
        assertEquals("code" to "邀请码已复制到剪切板", clip() to ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gameFloatShowsTheGameAndATapLaunchesItAndDismisses() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = ActivityInfo().apply { packageName = "com.example.game"; name = "com.example.game.Main" }
        // Installing the package and a launcher ResolveInfo lets a launch by package name resolve
        // to com.example.game.Main.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"),
            ResolveInfo().apply { activityInfo = launcher })
        // An 8 by 8 bitmap gives the float an icon.
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        EasyFloat.with(activity).setLayout(R.layout.float_game, GameFloatInvoker(icon, "Game", activity, "com.example.game")).show()
        assertEquals("Game", activity.findViewById<TextView>(R.id.tv_game_name).text)
        // Showing the float sets float_is_showing, and the tap below must clear it, as
        // EasyFloatUtils.dismissFloat does.
        assertTrue(SPUtils.getInstance().getBoolean("float_is_showing"))
        activity.findViewById<View>(R.id.root_layout).performClick()
        // The tap records the float window event with the game name as value, starts the launcher
        // activity and removes the float.
        assertEquals("um_OnClick_Other_Float_Window" to mapOf("游戏名称" to "Game"), MobclickAgent.events.last())
        assertEquals("com.example.game.Main", shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(activity.findViewById(R.id.root_layout))
        assertFalse(SPUtils.getInstance().getBoolean("float_is_showing"))
    }

    @Test
    fun circleFloatStoresAndLogsItsPlaceAndATapDismisses() {
        EasyFloat.with(activity).setLayout(R.layout.float_game, CircleIconFloatInvoker(activity)).show()
        val float = activity.findViewById<View>(R.id.root_layout)
        assertEquals("gameName", activity.findViewById<TextView>(R.id.tv_game_name).text)
        // The screen location is read before FloatLocationSaver runs, so the stored y can be
        // compared with it.
        val location = IntArray(2).also { float.getLocationOnScreen(it) }
        FloatLocationSaver(float)
        assertEquals(location[1], SPUtils.getInstance().getInt("float_location_y"))
        FloatLocationLogger(float)
        // FloatLocationLogger writes under the KLog tag, and a line containing location x shows it
        // ran.
        assertTrue(ShadowLog.getLogsForTag("KLog").any { it.msg.contains("location x") })
        float.performClick()
        assertNull(activity.findViewById(R.id.root_layout))
    }
}
