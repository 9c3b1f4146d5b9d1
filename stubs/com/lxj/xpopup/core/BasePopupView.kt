// Stand-in for XPopup's base popup: a dimmed overlay added to the activity's content view; the
// popup's own layout is inflated on its first show, just before onCreate.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BasePopupView(context: Context, gravity: Int = Gravity.CENTER) : FrameLayout(context) {
    internal var dismissOnTouchOutside = true
    internal var dismissOnBackPressed = true
    /**
     * This is stored but never read here, while in XPopup it lets the user drag the popup to
     * dismiss it.
     */
    internal var enableDrag = true
    private var created = false
    private val content = FrameLayout(context)

    val isShow: Boolean get() = parent != null

    init {
        setBackgroundColor(0x80000000.toInt())
        content.isClickable = true
        val width = if (gravity == Gravity.TOP) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        addView(content, LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity))
        setOnClickListener { if (dismissOnTouchOutside) dismiss() }
        isFocusableInTouchMode = true
        setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK || !dismissOnBackPressed) return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_UP) dismiss()
            true
        }
    }

    abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    open fun show(): BasePopupView {
        if (parent == null) {
            (context as Activity).findViewById<ViewGroup>(android.R.id.content)
                .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (!created) {
                created = true
                LayoutInflater.from(context).inflate(getImplLayoutId(), content, true)
                onCreate()
            }
        }
        requestFocus()
        return this
    }

    /**
     * The view is removed at once, without the exit animation that XPopup plays before removing
     * the popup.
     */
    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
