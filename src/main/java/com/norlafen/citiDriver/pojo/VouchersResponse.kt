/*
 * Unwraps the list of vouchers that the JSON sends under "coupons".
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class VouchersResponse(
    @SerializedName("coupons")
        val vouchers: List<Voucher>
)
