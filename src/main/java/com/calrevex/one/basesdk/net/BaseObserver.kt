/*
 * RxJava observer for requests that answer with a BaseResponse envelope. Subclasses implement the
 * two outcome callbacks. onRequestEnd runs once per request, because RxJava ends a stream with
 * either onError or onComplete, never both.
 */
package com.calrevex.one.basesdk.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Reads the server's response envelope: the success code goes to onSucceed, any other code and a
 * transport error to onFailure; onRequestEnd follows either.
 */
abstract class BaseObserver<T> : Observer<BaseResponse<T>> {

    abstract fun onSucceed(data: T?)

    abstract fun onFailure(errCode: Int, errMsg: String?)

    open fun onRequestEnd() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: BaseResponse<T>) {
        if (response.code == HttpConfig.SUCCESS_CODE) {
            onSucceed(response.data)
        } else {
            onFailure(response.code, response.msg)
        }
    }

    override fun onError(e: Throwable) {
        // -1 marks a transport failure and is kept apart from any code the server sends. The
        // message may be null.
        onFailure(-1, e.message)
        onRequestEnd()
    }

    override fun onComplete() {
        onRequestEnd()
    }
}

class BaseResponse<T>(val code: Int, val msg: String?, val data: T?)
