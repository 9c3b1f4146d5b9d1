// Stand-in for QBadgeView: a TextView badge wrapped with its target in a FrameLayout.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class QBadgeView(context: Context) : TextView(context) {
    private var badgeGravity = Gravity.END or Gravity.TOP
    private var showShadow = true

    init {
        setTextColor(Color.WHITE)
        setBackgroundColor(0xFFF84D56.toInt())
        gravity = Gravity.CENTER
        visibility = GONE
    }

    fun bindTarget(view: View): QBadgeView {
        val host = view.parent as? ViewGroup
        if (parent == null && host != null) {
            val index = host.indexOfChild(view)
            val params = view.layoutParams
            host.removeViewAt(index)
            val box = FrameLayout(context)
            box.addView(view, FrameLayout.LayoutParams(MATCH, MATCH))
            box.addView(this, FrameLayout.LayoutParams(WRAP, WRAP, badgeGravity))
            host.addView(box, index, params)
        }
        return this
    }

    /**
     * A negative number shows as text, such as "-3", while QBadgeView draws a plain dot for it.
     * Zero hides the badge in both.
     */
    fun setBadgeNumber(n: Int): QBadgeView = setBadgeText(if (n == 0) null else n.toString())

    fun setBadgeText(text: String?): QBadgeView = apply {
        this.text = text
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * This is stored but never drawn here, unlike QBadgeView, which paints a shadow under the
     * badge.
     */
    fun setShowShadow(b: Boolean): QBadgeView = apply { showShadow = b }

    fun setBadgePadding(padding: Float, isDpValue: Boolean): QBadgeView = apply {
        val px = if (isDpValue) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, resources.displayMetrics) else padding
        setPadding(px.toInt(), px.toInt(), px.toInt(), px.toInt())
    }

    fun setBadgeTextSize(size: Float, isSpValue: Boolean): QBadgeView = apply {
        setTextSize(if (isSpValue) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setBadgeGravity(gravity: Int): QBadgeView = apply {
        badgeGravity = gravity
        (layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = gravity
            layoutParams = it
        }
    }

    fun setBadgeBackgroundColor(color: Int): QBadgeView = apply { setBackgroundColor(color) }

    fun hide(animate: Boolean) {
        visibility = GONE
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
