package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

/**
 * A country the service runs in; id is the country_id stored at login, countryCode the dialling
 * code without "+".
 */
data class Country(
    val id: Int,
    val name: String,
    @SerializedName("country_code")
    val countryCode: String
)
