/*
 * Carries a driver's vehicle record as Gson reads it: brand, car, plate number, category, colour
 * and year, plus one String per document field.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable, so a whole instance can be written into a Bundle or Intent
 * extra. Several property names differ from their JSON keys: driverLicense reads
 * taxi_driver_license, separate from drivingLicense; carLicense reads taxi_license; and vognKort
 * reads carriage_card. catId is the only Int, and every other field is a non-null String.
 */
data class CarDetails(val brand:String,
                      val car:String,
                      @SerializedName("car_number")
                      val carNumber:String,
                      val cat:String,
                      @SerializedName("cat_image")
                      val catImage:String,
                      val color:String,
                      @SerializedName("manufacturing_year")
                      val manufacturingYear:String,
                      @SerializedName("cat_id")
                      val catId:Int,
                      @SerializedName("car_image")
                      val carImage:String,
                      @SerializedName("driving_license")
                      val drivingLicense:String,
                      @SerializedName("tax_return")
                      val taxReturn:String,
                      @SerializedName("car_insurance")
                      val carInsurance:String,
                      @SerializedName("taxi_driver_license")
                      val driverLicense:String,
                      @SerializedName("bank_statement")
                      val bankStatement:String,
                      @SerializedName("identity")
                      val identity:String,
                      @SerializedName("company_certificate")
                      val companyCertificate:String,
                      @SerializedName("taxi_license")
                      val carLicense:String,
                      @SerializedName("carriage_card")
                      val vognKort:String):Serializable
