/*
 * Sits between callers and the Retrofit API, turning each app-level request into a single API call
 * with the session values the server expects. Most methods read the stored language from
 * PrefsHelper and fall back to the device locale's language code. Many also read the saved token
 * and user id there, so those values must already be stored before the authenticated calls are
 * made. Each method is a suspend function that forwards its arguments and returns the raw Retrofit
 * Response without checking status or body, which leaves error handling to the caller. The class
 * keeps no state beyond the injected API.
 */
package com.norlafen.citiDriver.repository

import com.norlafen.citiDriver.api.RetrofitApi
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
import java.util.Locale
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Response

class Repository @Inject constructor(
    private val api: RetrofitApi
) {
    /**
     * Needs only a language and sends no token, so it can be called before any session exists.
     */
    suspend fun getTerms(): Response<MainResponse<Terms>> {
        // ifEmpty runs the lambda only when the stored language is blank. For example, a stored
        // "de" is sent as-is, while a blank value on a device set to fr_FR sends "fr". The same
        // line repeats in most methods below.
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getTerms(lang)
    }

    /**
     * Credentials go out together with the language but with no token or user id.
     */
    suspend fun login(countryCode: String, phone: String, password: String): Response<MainResponse<UserResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.login(lang, countryCode, phone, password)
    }

    suspend fun getCats(): Response<MainResponse<CatsResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getCats(lang)
    }

    /**
     * The request body is forwarded exactly as the caller built it, and nothing here inspects or
     * changes it.
     */
    suspend fun register(registerBody: RequestBody): Response<MainResponse<UserResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.register(lang, registerBody)
    }

    /**
     * Sends no token; the reply is wrapped as an Exist payload.
     */
    suspend fun checkPhone(countryCode: String, phone: String): Response<MainResponse<Exist>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.checkPhone(lang, countryCode, phone)
    }

    /**
     * This overload works from phone details alone and sends no token or user id. The overload
     * further down instead authenticates with the stored session and the old password.
     */
    suspend fun changePassword(countryCode: String, phone: String, newPassword: String): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.changePassword(lang, phone, countryCode, newPassword)
    }

    /**
     * Status calls send only the token and user id, with no language.
     */
    suspend fun getStatus(): Response<MainResponse<Status>> {
        return api.getStatus(PrefsHelper.getToken(), PrefsHelper.getUserId())
    }

    /**
     * The status int is forwarded as given, and this class does not check its range.
     */
    suspend fun changeStatus(status: Int): Response<MainResponse<Any>> {
        return api.changeStatus(PrefsHelper.getToken(), PrefsHelper.getUserId(), status)
    }

    /**
     * Whatever the API call returns is discarded, so the caller learns nothing of the server's
     * reply. A thrown exception still propagates to the caller.
     */
    suspend fun updateFCMToken(fcm: String) {
        api.updateFCMToken(PrefsHelper.getToken(), PrefsHelper.getUserId(), fcm, 0)
    }

    /**
     * Identifies the trip by id and sends the token and language, but not the stored user id.
     */
    suspend fun getTripById(tripId: Int): Response<MainResponse<TripResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getTripById(PrefsHelper.getToken(), lang, tripId)
    }

    /**
     * Unlike getTripById, this call also sends the stored user id alongside the trip id.
     */
    suspend fun acceptTrip(tripId: Int): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.acceptTrip(PrefsHelper.getToken(), lang, PrefsHelper.getUserId(), tripId)
    }

    /**
     * The trip's details travel inside FinishBody, so only the token and language are added here.
     */
    suspend fun finishTrip(finishBody: FinishBody): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.finishTrip(PrefsHelper.getToken(), lang, finishBody)
    }

    suspend fun startTrip(tripId: Int): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.startTrip(PrefsHelper.getToken(), lang, tripId)
    }

    /**
     * The rating and comment are forwarded unchanged, and this method applies no range or length
     * check.
     */
    suspend fun rateCustomer(
        customerId: Int,
        rate: Float,
        comment: String
    ): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.rateCustomer(PrefsHelper.getToken(), lang, PrefsHelper.getUserId(), customerId, rate, comment)
    }

    suspend fun getProfile(): Response<MainResponse<ProfileResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getProfile(PrefsHelper.getToken(), lang)
    }

    /**
     * The stored token and user id identify the account, and the old password is sent for the
     * server to verify.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.changePassword(PrefsHelper.getToken(), lang, PrefsHelper.getUserId(), oldPassword, newPassword)
    }

    /**
     * The caller builds the profile body; this method only adds the token and language.
     */
    suspend fun updateProfile(updateProfileBody: RequestBody): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.updateProfile(PrefsHelper.getToken(), lang, updateProfileBody)
    }

    /**
     * The list is scoped to the stored user id, so it reflects whichever account is saved in
     * PrefsHelper.
     */
    suspend fun getMyTrips(): Response<MainResponse<TripsResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getMyTrips(PrefsHelper.getToken(), lang, PrefsHelper.getUserId())
    }

    suspend fun getMyChats(): Response<MainResponse<ChatsResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getMyChats(PrefsHelper.getToken(), lang, PrefsHelper.getUserId())
    }

    /**
     * Maps onto the API's getAboutUs call with only the language, and sends no token.
     */
    suspend fun getAbout(): Response<MainResponse<About>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getAboutUs(lang)
    }

    suspend fun getContact(): Response<MainResponse<ContactResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getContact(lang)
    }

    /**
     * Routes to the API's getMessages call, scoped to the stored user id.
     */
    suspend fun getTechMessages(): Response<MainResponse<MessagesResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getMessages(PrefsHelper.getToken(), lang, PrefsHelper.getUserId())
    }

    /**
     * The reply is discarded as in updateFCMToken, so a failed send is not reported through a
     * return value.
     */
    suspend fun sendMessageToSupport(message: String) {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        api.sendMessageToSupport(PrefsHelper.getToken(), lang, PrefsHelper.getUserId(), message)
    }

    /**
     * The price stays a String and is passed on without parsing or validation.
     */
    suspend fun addBalance(price: String): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.addBalance(PrefsHelper.getToken(), lang, PrefsHelper.getUserId(), price)
    }

    suspend fun getNotifications(): Response<MainResponse<NotificationsResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getNotifications(PrefsHelper.getToken(), lang, PrefsHelper.getUserId())
    }

    /**
     * Vouchers are requested by language alone, with no token or user id.
     */
    suspend fun getVouchers(): Response<MainResponse<VouchersResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getVouchers(lang)
    }

    /**
     * The code is nullable and reaches the API unchanged, with no check made here.
     */
    suspend fun addCoupon(code: String?): Response<MainResponse<Any>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.addCoupon(PrefsHelper.getToken(), lang, PrefsHelper.getUserId(), code)
    }

    suspend fun getQuestions(): Response<MainResponse<QuestionsResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getQuestions(lang)
    }

    /**
     * Both the given userId and the stored user id are sent. The parameter is the one the caller
     * chooses, and the stored id is appended after it.
     */
    suspend fun getChatByUserId(userId: Int): Response<MainResponse<MessagesResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getChatByUserId(PrefsHelper.getToken(), lang, userId, PrefsHelper.getUserId())
    }

    /**
     * Uses the same id pair as getChatByUserId, and discards the reply.
     */
    suspend fun sendMessage(userId: Int, message: String) {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        api.sendMessage(PrefsHelper.getToken(), lang, userId, PrefsHelper.getUserId(), message)
    }

    /**
     * Scoped by the stored country id rather than by a token or user id.
     */
    suspend fun getBundles(): Response<MainResponse<BundlesResponse>> {
        val lang = PrefsHelper.getLanguage().ifEmpty { Locale.getDefault().language }
        return api.getBundles(lang, PrefsHelper.getCountryId())
    }

    /**
     * Sends coordinates with the token and user id but no language, and discards the reply.
     */
    suspend fun updateLocation(lat: Double, lng: Double) {
        api.updateLocation(PrefsHelper.getToken(), PrefsHelper.getUserId(), lat, lng)
    }

    /**
     * This and the calls down to getDayStats pass no arguments, so no PrefsHelper value reaches
     * the API from this class.
     */
    suspend fun deleteAccount(): Response<MainResponse<Any>> {
        return api.deleteAccount()
    }

    suspend fun getMyReviews(): Response<MainResponse<ReviewsResponse>> {
        return api.getMyReviews()
    }

    suspend fun getTotalAmount(): Response<MainResponse<TotalAmount>> {
        return api.getTotalAmount()
    }

    /**
     * The date string is forwarded unformatted, so its format is whatever the caller supplies.
     */
    suspend fun getMonthStats(date: String): Response<MainResponse<MonthStats>> {
        return api.getMonthStats(date)
    }

    suspend fun getWeekStats(): Response<MainResponse<WeekStats>> {
        return api.getWeekStats()
    }

    suspend fun getDayStats(): Response<MainResponse<DayStats>> {
        return api.getDayStats()
    }

    /**
     * Passes tripId as a named argument and adds no session values.
     */
    suspend fun arrived(tripId: Int): Response<MainResponse<Any>> {
        return api.arrived(tripId = tripId)
    }

    /**
     * Mirrors arrived, forwarding only the trip id by name.
     */
    suspend fun cancelTrip(tripId: Int): Response<MainResponse<Any>> {
        return api.cancelTrip(tripId = tripId)
    }
}
