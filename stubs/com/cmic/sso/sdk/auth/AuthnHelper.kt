// Stand-in for China Mobile's one-key-login AuthnHelper: the phone number comes from system property onekey.phone.
package com.cmic.sso.sdk.auth

import android.content.Context
import org.json.JSONObject

class AuthnHelper private constructor(private val context: Context) {
    fun loginAuth(listener: TokenListener) {
        val phone = System.getProperty("onekey.phone")
        val json = if (phone.isNullOrBlank()) {
            JSONObject().put("resultCode", "200020").put("desc", "no phone number")
        } else {
            JSONObject().put("resultCode", "103000").put("token", "token-$phone")
        }
        // The listener is called at once, on the calling thread, while the real SDK answers only
        // after its network request finishes.
        listener.onGetTokenComplete(json)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AuthnHelper = AuthnHelper(context)
    }
}
