/*
 * Start-up configuration holding status ints, contact fields and the platform explanation text.
 */
package com.calrevex.one.player.entity

/** The app's start-up configuration from the server. */
class InitAppBean {
    var customerQq: String? = null
    var customerWx: String? = null
    var positionStatus = 0
    var oneKeyLoginStatus = 0
    var registerReportStatus = 0
    var payReportStatus = 0
    var memberInfoStatus = 0
    var downloadPrompt = 0
    var platformExplain: PlatformExplain? = null

    /**
     * Only a status of exactly 1 counts as on; 0 or any other value means off.
     */
    fun hasOneKeyLogin() = oneKeyLoginStatus == 1

    /** The URLs in the text, in order; null when it holds fewer than two. */
    fun getUrlList(content: String?): List<String>? {
        val urls = Regex("https?://[\\w.:/?=&%#~+-]+").findAll(content ?: "").map { it.value }.toList()
        return if (urls.size < 2) null else urls
    }

    class PlatformExplain {
        var content: String? = null
    }
}
