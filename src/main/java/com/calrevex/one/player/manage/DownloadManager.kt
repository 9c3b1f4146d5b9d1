/*
 * Builds a game's download task and cancels it. The only state is the partial file at
 * download/<packageName>.apk under the app's external files dir, and cancel deletes it. One lazily
 * created instance is shared through getInstance.
 */
package com.calrevex.one.player.manage

import com.blankj.utilcode.util.Utils
import com.calrevex.one.player.entity.GameBean
import java.io.File

/** A game's download task: its URL and the partial file it writes. */
class DownloadInfo(val url: String?, val file: File)

class DownloadManager private constructor() {

    /**
     * Example: packageName com.example.game gives download/com.example.game.apk. downloadUrl is
     * passed on even when it is null.
     */
    fun createDownLoadInfo(gameBean: GameBean) =
        DownloadInfo(gameBean.downloadUrl, File(Utils.getApp().getExternalFilesDir("download"), "${gameBean.packageName}.apk"))

    /** Cancels the game's download: its partial file is deleted. */
    fun cancel(info: DownloadInfo) {
        info.file.delete()
    }

    companion object {
        private val INSTANCE by lazy { DownloadManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
