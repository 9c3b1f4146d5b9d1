// Stand-in for Toaster's ToastUtils: shows a short android Toast.
package com.hjq.toast

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) {
        Toast.makeText(Utils.getApp(), text ?: "", Toast.LENGTH_SHORT).show()
    }
}
