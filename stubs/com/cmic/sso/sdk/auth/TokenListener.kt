// Stand-in for China Mobile's one-key-login TokenListener.
package com.cmic.sso.sdk.auth

import org.json.JSONObject

interface TokenListener {
    fun onGetTokenComplete(json: JSONObject)
}
