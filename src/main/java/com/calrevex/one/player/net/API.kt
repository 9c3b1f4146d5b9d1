/*
 * Retrofit service for the app's server calls. Each method returns an RxJava Observable of
 * BaseResponse wrapping the payload. Callers such as MeModel pick threads with
 * compose(RxHelp.io_main()) and subscribe with a BaseObserver, whose onSucceed gets the payload;
 * where the type is nullable, that payload may be null.
 */
package com.calrevex.one.player.net

import com.calrevex.one.basesdk.net.BaseResponse
import com.calrevex.one.player.entity.AdBean
import com.calrevex.one.player.entity.InitAppBean
import com.calrevex.one.player.entity.InviteInfoBean
import com.calrevex.one.player.entity.InviteePopupBean
import com.calrevex.one.player.entity.LoginResponse
import com.calrevex.one.player.entity.NewUserCouponBean
import com.calrevex.one.player.entity.UpdateBean
import com.calrevex.one.player.entity.UserInfoBean
import com.calrevex.one.player.net.entity.LoginRequestData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface API {
    @GET("app/init3")
    fun init3(@Query("packageNames") packageNames: String, @Query("idInfo") idInfo: String): Observable<BaseResponse<InitAppBean>>

    @GET("app/checkUpdate")
    fun checkUpdate(@Query("versionCode") versionCode: Int, @Query("packageName") packageName: String): Observable<BaseResponse<UpdateBean?>>

    @GET("coupon/newUserRegisterPopup")
    fun getNewUserRegisterPopup(): Observable<BaseResponse<NewUserCouponBean?>>

    @GET("coupon/invitePopup")
    fun getInvitePopup(): Observable<BaseResponse<InviteePopupBean?>>

    /**
     * Sends LoginRequestData as the request body. In the answer, type 0 carries the user and any
     * other type carries a password ticket.
     */
    @POST("user/oneKeyLogin")
    fun onOneKeyLogin(@Body data: LoginRequestData): Observable<BaseResponse<LoginResponse?>>

    /**
     * The token travels in a header named token; MeModel sends the login_cookie saved at login.
     */
    @GET("user/info")
    fun getUserInfo(@Header("token") token: String): Observable<BaseResponse<UserInfoBean?>>

    @GET("me/ad")
    fun getAd(): Observable<BaseResponse<AdBean?>>

    @GET("me/inviteInfo")
    fun getInviteInfo(): Observable<BaseResponse<InviteInfoBean?>>
}
