// Stand-in for EasyFloat: shows the float view inside the host activity's content view.
package com.lzf.easyfloat

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.interfaces.OnInvokeView
import java.util.WeakHashMap

object EasyFloat {
    private val floats = WeakHashMap<Activity, View>()

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    @JvmStatic
    fun dismiss(activity: Activity) {
        floats.remove(activity)?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    class Builder(private val activity: Activity) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null

        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null): Builder = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun show() {
            EasyFloat.dismiss(activity)
            val root = activity.findViewById<FrameLayout>(android.R.id.content)
            val view = LayoutInflater.from(activity).inflate(layoutId, root, false)
            invokeView?.invoke(view)
            val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
            // In this stub the float view is only added at the end edge and cannot be dragged,
            // unlike EasyFloat, whose floats are draggable by default.
            root.addView(view, FrameLayout.LayoutParams(wrap, wrap, Gravity.END or Gravity.CENTER_VERTICAL))
            EasyFloat.floats[activity] = view
        }
    }
}
