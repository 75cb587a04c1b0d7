/*
 * Gson fills the review list from the JSON key "success", not "reviews".
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class ReviewsResponse(
    @SerializedName("success") val reviews: List<Review>
)
