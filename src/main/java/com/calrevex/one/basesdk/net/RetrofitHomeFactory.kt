/*
 * Lazily built single Retrofit client on HttpConfig.BASE_URL that parses JSON with Gson and
 * returns RxJava 2 types, so service interfaces can hand Observables to BaseObserver.
 */
package com.calrevex.one.basesdk.net

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHomeFactory private constructor() {
    private val mRetrofit = Retrofit.Builder()
        .baseUrl(HttpConfig.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(cls: Class<T>): T = mRetrofit.create(cls)

    companion object {
        // by lazy is synchronized by default, so concurrent first calls still build only one
        // client.
        private val INSTANCE by lazy { RetrofitHomeFactory() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
