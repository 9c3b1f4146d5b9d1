/*
 * Reads the stored user id, nick name and phone from user_config_sp and hands them to Unicorn. It
 * is called after login, when those values are saved.
 */
package com.calrevex.one.player.utils

import com.blankj.utilcode.util.SPUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import org.json.JSONArray
import org.json.JSONObject

/** Customer service (Qiyu): tells it who the logged-in user is. */
object QiyuUtils {
    @JvmStatic
    fun setUserInfo() {
        val sp = SPUtils.getInstance("user_config_sp")
        val userInfo = YSFUserInfo()
        userInfo.userId = sp.getInt("user_id").toString()
        // The data is a JSON array of key and value objects: the stored nick name goes under
        // real_name and the stored phone under mobile_phone.
        userInfo.data = JSONArray()
            .put(JSONObject().put("key", "real_name").put("value", sp.getString("user_nick_name")))
            .put(JSONObject().put("key", "mobile_phone").put("value", sp.getString("user_phone")))
            .toString()
        Unicorn.setUserInfo(userInfo)
    }
}
