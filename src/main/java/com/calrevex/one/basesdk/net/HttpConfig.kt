/*
 * Server constants: the success code that BaseObserver compares against, and URLs built from one
 * base address.
 */
package com.calrevex.one.basesdk.net

/**
 * The app server's addresses. The server is on this machine; the setting api.port names its port.
 */
object HttpConfig {
    const val SUCCESS_CODE = 200

    /**
     * Without the api.port setting the port is 8089. The trailing slash is required by Retrofit's
     * baseUrl.
     */
    @JvmField
    val BASE_URL = "http://localhost:" + System.getProperty("api.port", "8089") + "/"

    @JvmField
    val MY_VIP = BASE_URL + "h5/myVip"

    @JvmField
    val SET_PASSWORD = BASE_URL + "h5/setPassword"
}
