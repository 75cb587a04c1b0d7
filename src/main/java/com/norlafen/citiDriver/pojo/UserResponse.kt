/*
 * Wraps the profile that the JSON response carries under its "driver" key.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class UserResponse(
        @SerializedName("driver") val user: User
)
