/*
 * Holds one review as read from JSON; SerializedName maps the snake_case keys, and only comment
 * may be null.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Review(
    val id: Int,
    @SerializedName("user_id") val userId: Int,
    val comment: String?,
    val rate: Float,
    @SerializedName("user_first_name") val userFirstName: String,
    @SerializedName("user_last_name") val userLastName: String,
    @SerializedName("user_image") val userImage: String,
    @SerializedName("created_at") val createdAt: String
)
