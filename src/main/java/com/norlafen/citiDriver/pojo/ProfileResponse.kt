/*
 * Reads the User object from the JSON key success, not from user.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("success") val user: User
)
