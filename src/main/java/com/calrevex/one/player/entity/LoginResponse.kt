/*
 * Body returned by the one-key login request, read by its type.
 */
package com.calrevex.one.player.entity

/** type 0 is a finished login with dcUserResponse; another type is a new account with a ticket. */
class LoginResponse {
    var type = 0
    /**
     * Holds the new account's ticket when type is not 0, and starts empty.
     */
    var passwordTicket = ""
    var dcUserResponse: DcUserResponse? = null

    class DcUserResponse {
        var token: String? = null
        var userId = 0
        var userPhone: String? = null
        var realName: String? = null
        var nickName: String? = null
        var userName: String? = null
    }
}
