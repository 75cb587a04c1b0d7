/*
 * Holds the terms text, read from JSON key "term" into terms.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Terms(
    @SerializedName("term") val terms: String
)
