/*
 * LitePal callback that rebuilds MainModel's game list from the found rows, copying six fields of
 * each AppInfo into a new GameBean.
 */
package com.calrevex.one.player

import com.calrevex.one.player.entity.AppInfo
import com.calrevex.one.player.entity.GameBean
import org.litepal.crud.callback.FindMultiCallback

/** Fills MainModel's game list from the stored My Games rows, then counts their updates. */
class MyGameCallback(private val model: MainModel) : FindMultiCallback<AppInfo> {
    override fun onFinish(list: List<AppInfo>) {
        // Cleared first so that repeated queries replace the list rather than grow it. An empty
        // result leaves the list empty and still runs initHasUpdateData.
        model.mMyGameList.clear()
        for (appInfo in list) {
            model.mMyGameList.add(GameBean().apply {
                productId = appInfo.productId
                gameName = appInfo.gameName
                packageName = appInfo.packageName
                icon = appInfo.icon
                downloadUrl = appInfo.downloadUrl
                isUpdate = appInfo.isUpdate
            })
        }
        model.initHasUpdateData()
    }
}
