package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

/**
 * The category arrives as a nested CarCategory object, not only as the id held in catId.
 */
data class Car (val id:Int,
                 val name:String,
                 @SerializedName("brand_id")
                 val brandId:Int,
                @SerializedName("cat_id")
                val catId:Int,
                val category: CarCategory)
