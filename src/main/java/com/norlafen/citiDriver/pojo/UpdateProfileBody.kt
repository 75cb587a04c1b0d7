package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

import java.io.File

/**
 * Every field has a default, so an empty body can be built and filled in step by step; image files
 * stay null until set.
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
