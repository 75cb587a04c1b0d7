@file:JvmName("UpdateProfileBodyKt")

package com.norlafen.citiDriver.pojo

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Only these five text fields become multipart parts, keyed by JSON field name; registrationNumber
 * and the File fields are not added here.
 */
fun UpdateProfileBody.toMap(): Map<String, RequestBody> {
    val map = HashMap<String, RequestBody>()

    map["first_name"] = firstName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["last_name"] = lastName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["phone"] = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["email"] = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["country_code"] = countryCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    return map
}
