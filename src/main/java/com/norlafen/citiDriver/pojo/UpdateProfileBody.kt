/*
 * Gathers editable profile fields and optional image files; toMap turns five text fields into
 * multipart parts keyed by snake_case names, leaving registrationNumber and the files out of the
 * map.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

import java.io.File
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every field is mutable with an empty or null default, so a body can start blank and be filled
 * step by step.
 */
data class UpdateProfileBody(
    @SerializedName("first_name")
    var firstName:String="",
    @SerializedName("last_name")
    var lastName:String="",
    var email:String="",
    @SerializedName("country_code")
    var countryCode:String="",
    var phone:String="",
    @SerializedName("registration_number")
    var registrationNumber:String="",
    @SerializedName("image")
    var profilePic: File?=null,
    @SerializedName("car_license_image")
    var carLicenseImage: File?=null,
    @SerializedName("driving_license_image")
    var drivingLicenseImage: File?=null
)

fun UpdateProfileBody.toMap(): Map<String, RequestBody> {
    val map = HashMap<String, RequestBody>()

    /**
     * Each part gets media type multipart/form-data; an empty string still becomes a part, so
     * blank fields are sent as empty values.
     */
    map["first_name"] = firstName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["last_name"] = lastName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["phone"] = phone.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["email"] = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    map["country_code"] = countryCode.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    return map
}
