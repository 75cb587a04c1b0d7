/*
 * Holds one car category as Gson reads it; priceForKilo stays a String, and only isSelected is
 * mutable, defaulting to false.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class CarCategory(val id:Int,
               val name:String,
               val subtitle:String,
               @SerializedName("price_for_kilo")
               val priceForKilo:String,
                val image:String,
                val currency: Currency,
                var isSelected: Boolean=false)
