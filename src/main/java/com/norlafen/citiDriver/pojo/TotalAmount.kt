/*
 * Maps driver_name, final_total, company_name and tax_record from JSON; the total stays a string
 * and the last two may be null.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class TotalAmount(
    @SerializedName("driver_name")
    val name: String,
    @SerializedName("final_total")
    val finalTotal: String,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("tax_record")
    val taxRecord: String?
)
