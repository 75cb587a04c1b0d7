/*
 * Holds the data collected to register a driver: personal details, vehicle details and a set of
 * document files. Every property is a mutable var with a default, so an instance can be created
 * empty and filled in step by step.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * Gson's SerializedName maps properties to snake_case keys. Unannotated ones such as email,
 * password and profilePic keep their Kotlin names, and personalImage is keyed as image. File
 * fields default to null, strings to empty, catId to -1 and mobileId to 0.
 */
data class RegisterBody(

		@SerializedName("first_name") var firstName: String = "",
		@SerializedName("last_name") var lastName: String = "",
		var email: String = "",
		@SerializedName("country_code") var countryCode: String = "",
		var phone: String = "",
		var password: String = "",
		var profilePic: File? = null,


		@SerializedName("cat_id") var catId: Int = -1,
		@SerializedName("car_brand") var carBrand: String = "",
		@SerializedName("car_color") var carColor: String = "",
		@SerializedName("car_number") var carNumber: String = "",
		@SerializedName("car_name") var carName: String = "",
		@SerializedName("manufacturing_year") var manufacturingYear: String = "",
		@SerializedName("car_image") var carImage: File? = null,

		@SerializedName("driving_license") var drivingLicense: File? = null,
		@SerializedName("tax_return") var taxReturn: File? = null,
		@SerializedName("car_insurance") var carInsurance: File? = null,
		@SerializedName("taxi_driver_license") var taxiDriverLicense: File? = null,
		@SerializedName("bank_statement") var bankStatement: File? = null,
		@SerializedName("identity") var identity: File? = null,
		@SerializedName("company_certificate") var companyCertificate: File? = null,
		@SerializedName("taxi_license") var taxiLicense: File? = null,
		@SerializedName("carriage_card") var carriageCard: File? = null,
		@SerializedName("image") var personalImage: File? = null,
		@SerializedName("mobile_id") var mobileId: Int = 0
)
