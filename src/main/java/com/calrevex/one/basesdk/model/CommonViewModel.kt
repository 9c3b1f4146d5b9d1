/*
 * Shared page model holding the LiveData that the page's base fragment reacts to, with helpers to
 * show a toast and post to that data.
 */
package com.calrevex.one.basesdk.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils

/**
 * Base model of every page. The page's CommonMVVMFragment observes what it posts.
 */
open class CommonViewModel(application: Application) : AndroidViewModel(application) {

    /** Loading dialog state: false once the request is over. */
    val mDialogLiveData = MutableLiveData<Boolean>()

    /** true pops this page; false pops the pages above it. */
    val mPopLiveData = MutableLiveData<Boolean>()

    fun toast(msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * dismissDialog and onBack assign value directly, so they must run on the main thread.
     */
    fun dismissDialog() {
        mDialogLiveData.value = false
    }

    fun onBack() {
        mPopLiveData.value = true
    }
}
