/*
 * Describes the driver backend's HTTP endpoints as suspending Retrofit calls, which must be called
 * from a coroutine. Retrofit turns each annotated method into a request built from BASE_URL plus
 * the relative path, the "token" and "lang" headers, and the form fields, query or body. Most
 * calls return a Response wrapping MainResponse<T>, so HTTP errors come back as values that the
 * caller checks. Where token or lang have defaults, PrefsHelper is read on every call, so the
 * stored token must be saved before those calls are made.
 */
package com.norlafen.citiDriver.api

import com.norlafen.citiDriver.data.PrefsHelper
import com.norlafen.citiDriver.pojo.About
import com.norlafen.citiDriver.pojo.BundlesResponse
import com.norlafen.citiDriver.pojo.CatsResponse
import com.norlafen.citiDriver.pojo.ChatsResponse
import com.norlafen.citiDriver.pojo.ContactResponse
import com.norlafen.citiDriver.pojo.DayStats
import com.norlafen.citiDriver.pojo.Exist
import com.norlafen.citiDriver.pojo.FinishBody
import com.norlafen.citiDriver.pojo.MainResponse
import com.norlafen.citiDriver.pojo.MessagesResponse
import com.norlafen.citiDriver.pojo.MonthStats
import com.norlafen.citiDriver.pojo.NotificationsResponse
import com.norlafen.citiDriver.pojo.ProfileResponse
import com.norlafen.citiDriver.pojo.QuestionsResponse
import com.norlafen.citiDriver.pojo.ReviewsResponse
import com.norlafen.citiDriver.pojo.Status
import com.norlafen.citiDriver.pojo.Terms
import com.norlafen.citiDriver.pojo.TotalAmount
import com.norlafen.citiDriver.pojo.TripResponse
import com.norlafen.citiDriver.pojo.TripsResponse
import com.norlafen.citiDriver.pojo.UserResponse
import com.norlafen.citiDriver.pojo.VouchersResponse
import com.norlafen.citiDriver.pojo.WeekStats

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin default arguments on these methods are filled in by the caller-side default helper before
 * the Retrofit proxy runs, so a PrefsHelper default is read fresh on every call rather than once
 * when the service is created.
 */
interface RetrofitApi {

    /**
     * The RequestBody goes out unchanged, so the caller chooses its content type and encoding, for
     * example a multipart body for registration data.
     */
    @POST("driver/register")
    suspend fun register(
        @Header("lang") lang: String,
        @Body registerBody: RequestBody
    ): Response<MainResponse<UserResponse>>

    @FormUrlEncoded
    @POST("driver/login")
    suspend fun login(
        @Header("lang") lang: String,
        @Field("country_code") countryCode: String,
        @Field("phone") phone: String,
        @Field("password") password: String
    ): Response<MainResponse<UserResponse>>

    /**
     * The answer is parsed into Exist, so the caller learns whether the phone and country code
     * pair is already registered without signing in.
     */
    @FormUrlEncoded
    @POST("driver/check-phone")
    suspend fun checkPhone(
        @Header("lang") lang: String,
        @Field("country_code") countryCode: String,
        @Field("phone") phone: String
    ): Response<MainResponse<Exist>>

    /**
     * This overload sends no token, unlike the one below that uses auth-change-password; Kotlin
     * tells them apart by their parameter types, so the argument order must follow this signature.
     */
    @FormUrlEncoded
    @POST("driver/rechangepass")
    suspend fun changePassword(
        @Header("lang") lang: String,
        @Field("phone") phone: String,
        @Field("country_code") countryCode: String,
        @Field("new_password") newPassword: String,
    ): Response<MainResponse<Any>>

    /**
     * lang is nullable here, and Retrofit leaves out a header whose value is null, so passing null
     * sends the request with no lang header.
     */
    @GET("driver/profile")
    suspend fun getProfile(
        @Header("token") token: String,
        @Header("lang") lang: String?
    ): Response<MainResponse<ProfileResponse>>

    @POST("driver/update-profile")
    suspend fun updateProfile(
        @Header("token") token: String,
        @Header("lang") lang: String?,
        @Body updateProfileBody: RequestBody
    ): Response<MainResponse<Any>>

    @POST("driver/delete-account-driver")
    suspend fun deleteAccount(@Header("token") token: String? = PrefsHelper.getToken()): Response<MainResponse<Any>>

    /**
     * The driver id goes out under the form name driver_id even though the parameter is called
     * userId; a null newPassword drops that field from the form.
     */
    @FormUrlEncoded
    @POST("driver/auth-change-password")
    suspend fun changePassword(
        @Header("token") token: String?,
        @Header("lang") lang: String?,
        @Field("driver_id") userId: Int,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String?
    ): Response<MainResponse<Any>>

    /**
     * Declared with no return type, so the body is discarded and a non-2xx status surfaces as an
     * exception rather than as a Response to inspect.
     */
    @FormUrlEncoded
    @POST("driver/update-fcm-token")
    suspend fun updateFCMToken(
        @Header("token") token: String?,
        @Field("driver_id") driverId: Int,
        @Field("fcm_token") fcmToken: String?,
        @Field("mobile_id") mobileId: Int
    )

    /**
     * Doubles are written with their toString form, so 59.91 is sent as latitude=59.91; like
     * updateFCMToken, this call gives back nothing.
     */
    @FormUrlEncoded
    @POST("driver/update-coordinates")
    suspend fun updateLocation(
        @Header("token") token: String?,
        @Field("driver_id") driverId: Int,
        @Field("latitude") lat: Double,
        @Field("longitude") lng: Double
    )

    /**
     * status is an integer code; the meaning of each value is set by the server and not by this
     * interface.
     */
    @FormUrlEncoded
    @POST("driver/change-status")
    suspend fun changeStatus(
        @Header("token") token: String?,
        @Field("driver_id") driverId: Int,
        @Field("status") status: Int
    ): Response<MainResponse<Any>>

    @FormUrlEncoded
    @POST("driver/get-status")
    suspend fun getStatus(
        @Header("token") token: String?,
        @Field("driver_id") driverId: Int
    ): Response<MainResponse<Status>>

    /**
     * Accept, start, on-site, cancel and finish all post to separate endpoints, and only accept
     * also sends driver_id; the others identify the driver through the token header alone.
     */
    @FormUrlEncoded
    @POST("driver/accept-trip")
    suspend fun acceptTrip(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") driverId: Int,
        @Field("trip_id") tripId: Int
    ): Response<MainResponse<Any>>

    @FormUrlEncoded
    @POST("driver/start-trip")
    suspend fun startTrip(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("trip_id") tripId: Int
    ): Response<MainResponse<Any>>

    /**
     * Both headers default to PrefsHelper values, so callers usually pass tripId by name, as
     * arrived(tripId = 7).
     */
    @FormUrlEncoded
    @POST("driver/on_site_trip")
    suspend fun arrived(
        @Header("token") token: String? = PrefsHelper.getToken(),
        @Header("lang") lang: String = PrefsHelper.getLanguage(),
        @Field("trip_id") tripId: Int
    ): Response<MainResponse<Any>>

    @FormUrlEncoded
    @POST("driver/cancel-trip")
    suspend fun cancelTrip(
        @Header("token") token: String? = PrefsHelper.getToken(),
        @Header("lang") lang: String = PrefsHelper.getLanguage(),
        @Field("trip_id") tripId: Int
    ): Response<MainResponse<Any>>

    /**
     * FinishBody is serialized by whichever converter is set on the Retrofit instance, unlike the
     * form-encoded trip calls.
     */
    @POST("driver/finish-trip")
    suspend fun finishTrip(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Body finishBody: FinishBody
    ): Response<MainResponse<Any>>

    /**
     * rate is a Float sent as text, so 4.5f becomes rate=4.5, and comment must not be null.
     */
    @FormUrlEncoded
    @POST("driver/rate-customer")
    suspend fun rateCustomer(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") driverId: Int,
        @Field("user_id") userId: Int,
        @Field("rate") rate: Float,
        @Field("comment") comment: String
    ): Response<MainResponse<Any>>

    /**
     * The support chat is read from its own endpoint, not getChatByUserId, and its result is
     * parsed into the same MessagesResponse type.
     */
    @FormUrlEncoded
    @POST("driver/chat-with-support")
    suspend fun getMessages(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") userId: Int
    ): Response<MainResponse<MessagesResponse>>

    /**
     * Returns nothing, so a caller that wants to show the new message has to call getMessages
     * again.
     */
    @FormUrlEncoded
    @POST("driver/send-message-to-support")
    suspend fun sendMessageToSupport(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") userId: Int,
        @Field("message") message: String
    )

    /**
     * Needs no token; vouchers, contact, questions, about, terms and categories take only the lang
     * header.
     */
    @GET("coupons")
    suspend fun getVouchers(
        @Header("lang") lang: String
    ): Response<MainResponse<VouchersResponse>>


    /**
     * countryId is added to the URL as the query parameter country_id rather than as a form field.
     */
    @GET("bundles")
    suspend fun getBundles(
        @Header("lang") lang: String,
        @Query("country_id") countryId: Int
    ): Response<MainResponse<BundlesResponse>>


    @GET("setting/contact-us")
    suspend fun getContact(
        @Header("lang") lang: String
    ): Response<MainResponse<ContactResponse>>

    @GET("help-questions")
    suspend fun getQuestions(
        @Header("lang") lang: String
    ): Response<MainResponse<QuestionsResponse>>

    @GET("setting/about-us")
    suspend fun getAboutUs(
        @Header("lang") lang: String
    ): Response<MainResponse<About>>

    @GET("setting/terms")
    suspend fun getTerms(
        @Header("lang") lang: String
    ): Response<MainResponse<Terms>>


    @GET("categories")
    suspend fun getCats(
        @Header("lang") lang: String
    ): Response<MainResponse<CatsResponse>>

    /**
     * The trailing comma after lang is allowed by Kotlin; both headers have defaults, so
     * getMyReviews() can be called with no arguments.
     */
    @GET("driver/my_reviews")
    suspend fun getMyReviews(
        @Header("token") token: String? = PrefsHelper.getToken(),
        @Header("lang") lang: String? = PrefsHelper.getLanguage(),
    ): Response<MainResponse<ReviewsResponse>>


    /**
     * My trips, chats and notifications send the driver id under driver_id while the parameter is
     * named userId.
     */
    @FormUrlEncoded
    @POST("driver/my-trips")
    suspend fun getMyTrips(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") userId: Int
    ): Response<MainResponse<TripsResponse>>


    @FormUrlEncoded
    @POST("driver/my-chats")
    suspend fun getMyChats(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") userId: Int
    ): Response<MainResponse<ChatsResponse>>

    @FormUrlEncoded
    @POST("driver/notifications")
    suspend fun getNotifications(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") userId: Int
    ): Response<MainResponse<NotificationsResponse>>


    @FormUrlEncoded
    @POST("driver/trip-by-id")
    suspend fun getTripById(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("trip_id") tripId: Int
    ): Response<MainResponse<TripResponse>>

    /**
     * A conversation is found by the pair of customer user_id and driver_id, so both must be
     * correct or the server looks up a different conversation.
     */
    @FormUrlEncoded
    @POST("driver/get-messages-by-sender-and-receiver")
    suspend fun getChatByUserId(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("user_id") userId: Int,
        @Field("driver_id") driverId: Int
    ): Response<MainResponse<MessagesResponse>>


    /**
     * userIsSender defaults to 0, so messages sent from this app go out with user_is_sender=0
     * unless the caller overrides it.
     */
    @FormUrlEncoded
    @POST("driver/send-message")
    suspend fun sendMessage(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("user_id") userId: Int,
        @Field("driver_id") driverId: Int,
        @Field("message") message: String,
        @Field("user_is_sender") userIsSender: Int = 0
    )

    /**
     * Only the token is sent, with no lang header, unlike the day, week and month statistics
     * calls.
     */
    @GET("driver/your-progress")
    suspend fun getTotalAmount(
        @Header("token") token: String? = PrefsHelper.getToken()
    ): Response<MainResponse<TotalAmount>>

    @GET("driver/your-progress-in-day")
    suspend fun getDayStats(
        @Header("token") token: String? = PrefsHelper.getToken(),
        @Header("lang") lang: String? = PrefsHelper.getLanguage()
    ): Response<MainResponse<DayStats>>

    /**
     * price is sent as text exactly as the caller formats it, so any rounding or decimal separator
     * has to be settled before the call.
     */
    @FormUrlEncoded
    @POST("driver/add-balance")
    suspend fun addBalance(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") userId: Int,
        @Field("price") price: String
    ): Response<MainResponse<Any>>

    @FormUrlEncoded
    @POST("driver/add-balance-by-code")
    suspend fun addCoupon(
        @Header("token") token: String?,
        @Header("lang") lang: String,
        @Field("driver_id") driverId: Int,
        @Field("code") code: String?
    ): Response<MainResponse<Any>>

    @GET("driver/your-progress-in-week")
    suspend fun getWeekStats(
        @Header("token") token: String? = PrefsHelper.getToken(),
        @Header("lang") lang: String? = PrefsHelper.getLanguage()
    ): Response<MainResponse<WeekStats>>

    /**
     * date comes first because it has no default, so getMonthStats(date) can take both headers
     * from PrefsHelper; a null date leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("driver/your-progress-in-month-filter")
    suspend fun getMonthStats(
        @Field("date") date: String?,
        @Header("token") token: String? = PrefsHelper.getToken(),
        @Header("lang") lang: String? = PrefsHelper.getLanguage()
    ): Response<MainResponse<MonthStats>>

    companion object{
        // Ends with a slash so that relative paths without a leading slash, such as driver/login,
        // are appended under its api path instead of replacing it.
        const val BASE_URL="https://admin.c-taxi.no/api/"
    }
}
