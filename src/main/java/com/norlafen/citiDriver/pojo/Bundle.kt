/*
 * Bundle model. SerializedName maps the delivered_price and paid_price keys to the camelCase
 * fields.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Bundle(
        val id: Int,
        val name: String,
        val desc: String,
        @SerializedName("delivered_price")
        val deliveredPrice: String,
        @SerializedName("paid_price")
        val paidPrice: String,
        val currency: Currency
)
