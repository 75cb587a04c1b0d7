package com.norlafen.citiDriver.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norlafen.citiDriver.pojo.MainResponse
import retrofit2.Response

/**
 * Returns the envelope of a 2xx reply, whose status and msg the caller checks. A non-2xx reply or
 * an empty body throws with the server's "msg" (or the HTTP status when the body has none), so the
 * caller's catch turns it into Resource.Error with that text.
 */
fun <T> handleResponse(response: Response<MainResponse<T>>): MainResponse<T> {
    val body = response.body()
    if (response.isSuccessful && body != null) return body
    throw Exception(serverMessage(response))
}

private fun serverMessage(response: Response<*>): String {
    val text = response.errorBody()?.string().orEmpty()
    val msg = try {
        Gson().fromJson(text, JsonObject::class.java)?.get("msg")?.asString
    } catch (e: Exception) {
        null
    }
    return if (msg.isNullOrEmpty()) "HTTP ${response.code()} ${response.message()}".trim() else msg
}
