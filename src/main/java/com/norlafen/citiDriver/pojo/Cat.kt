/*
 * Mirrors CarCategory field for field, except that currency is a plain String here instead of a
 * Currency object.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

data class Cat(val id:Int,
               val name:String,
               val subtitle:String,
               @SerializedName("price_for_kilo")
               val priceForKilo:String,
                val image:String,
                val currency:String,
                var isSelected: Boolean=false)
