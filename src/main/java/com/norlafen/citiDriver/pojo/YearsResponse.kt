/*
 * Gson maps the JSON manufacturing_years array onto this list of years.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class YearsResponse(
    @SerializedName("manufacturing_years")
    val years: List<Year>
)
