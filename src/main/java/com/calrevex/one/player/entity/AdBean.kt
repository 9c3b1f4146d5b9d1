/*
 * Plain holder for an ad entry. A type of 0, the default, matches none of the four listed kinds.
 */
package com.calrevex.one.player.entity

/** The Me page's ad: type 1 web page, 2 game detail, 3 theme page, 4 limited-time discount page. */
class AdBean {
    var type = 0
    var url: String? = null
    var productId = 0
    var themeId = 0
    var skipDesc: String? = null
    var image: String? = null
}
