/*
 * Holds a driver profile that Gson builds from JSON, mapping snake_case keys to Kotlin properties
 * through @SerializedName.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and does not check Kotlin nullability, so a missing key can
 * leave a non-null property null. Only address, email and fcmToken are declared nullable. Balance,
 * lat and lng arrive as strings and must be parsed before any arithmetic.
 */
data class User(
     val id: Int,
     val active: Int,
     val address: String?,
     val balance: String,
     @SerializedName("car_details") val carDetails: CarDetails,
     @SerializedName("country_code") val countryCode: String,
     val email: String?,
     @SerializedName("fcm_token") val fcmToken: String?,
     @SerializedName("first_name") val firstName: String,
     @SerializedName("last_name") val lastName: String,
     val image: String,
     val lat: String,
     val lng: String,
     val locale: String,
     @SerializedName("mobile_id") val mobileId: Int,
     val notifiable: Int,
     val phone: String,
     val status: Int,
     val token: String,
     @SerializedName("registration_number")
     val registrationNumber: String,
     @SerializedName("country_id")
     val countryId: Int,
     val currency: Currency,
     val rate: Float

)
