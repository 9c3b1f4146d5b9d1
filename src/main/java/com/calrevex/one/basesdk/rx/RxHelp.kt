/*
 * Transformer applied with compose, so a request's callbacks, such as BaseObserver's, run where
 * LiveData values can be set directly.
 */
package com.calrevex.one.basesdk.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxHelp {
    /** Requests run on io and answer on the main thread. */
    @JvmStatic
    fun <T> io_main() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
