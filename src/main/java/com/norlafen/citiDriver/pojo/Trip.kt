/*
 * Holds one trip record as Gson decodes it from JSON, with each snake_case key mapped onto a
 * property through @SerializedName. It implements Serializable so a whole trip, including its car
 * details, refusing drivers and added destinations, can be passed around as one object. Timestamps
 * such as created_at and trip_end_time stay raw strings, and the started, finished and has_bags
 * values stay plain Ints, so callers do any parsing or comparison themselves.
 */
package com.norlafen.citiDriver.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills this class by reflection without running its constructor, because not every parameter
 * has a default and so there is no no-argument constructor. A key missing from the JSON therefore
 * leaves an Int or Float at zero and a declared non-null String or List as null, and the
 * goingAndComingBack default is not what sets that field. Callers must check the properties typed
 * nullable, such as the destination, price, tax, final total, waiting cost, scheduled date and
 * time, and end time, before using them. Java serialization of a Trip fails with
 * NotSerializableException unless CarDetails, Driver and Destination are Serializable too.
 */
data class Trip(
        val id: Int, //trip id
        @SerializedName("car_details")
        val carDetails: CarDetails, //car details
        val cat: String, //category
        @SerializedName("cat_id")
        val catId: Int, //category id
        @SerializedName("cat_image")
        val catImage: String, //category link to image
        @SerializedName("customer_first_name")
        val customerFirstName: String, //customer's first name
        @SerializedName("customer_image")
        val customerImage: String, //customer's picture
        @SerializedName("customer_last_name")
        val customerLastName: String, //customer's last name
        @SerializedName("customer_rate")
        val customerRate: Float, //customer's rate
        @SerializedName("customer_country_code")
        val customerCountryCode: String, //customer's country phone code
        @SerializedName("customer_phone")
        val customerPhone: String, //customer's phone
        @SerializedName("dest_address")
        val destAddress: String?, //destination address
        @SerializedName("dest_lat")
        val destLat: Double?, //destination latitude
        @SerializedName("dest_lng")
        val destLng: Double?, //destination longitude
        @SerializedName("driver_first_name")
        val driverFirstName: String, //driver's first name
        @SerializedName("driver_id")
        val driverId: Int, //driver id
        @SerializedName("driver_image")
        val driverImage: String, //driver link to image
        @SerializedName("driver_last_name")
        val driverLastName: String,
        @SerializedName("driver_rate")
        val driverRate: Float, //driver's rate
        @SerializedName("final_total")
        val finalTotal: Float?, //final total cost
        val finished: Int,
        @SerializedName("has_bags")
        val hasBags: Int,
        val price: Float?,
        @SerializedName("refusers_drivers")
        val refusersDrivers: List<Driver>, // drivers who refused
        @SerializedName("src_address")
        val srcAddress: String, // source address
        @SerializedName("src_lat")
        val srcLat: Double, // source latitude
        @SerializedName("src_lng")
        val srcLng: Double, // source longitude
        val started: Int,
        val tax: Float?, //total tax
        @SerializedName("user_id")
        val userId: Int, // customer id
        val distance: Float, // distance between source and destination
        val duration: Float, // duration between source and destination
        @SerializedName("payment_method")
        val paymentMethod: Int, // payment method
        @SerializedName("created_at")
        val date: String, // trip date
        @SerializedName("time_trip")
        val scTripTime:String?,
        @SerializedName("date_trip")
        val scTripDate:String?,
        @SerializedName("waiting_cost")
        val waitingCost: Float?, //waiting cost
        @SerializedName("going_comingback")
        val goingAndComingBack: Int = 0, //going and coming back trip
        @SerializedName("locations")
        val additionalDests: List<Destination>, //list of added destinations
        @SerializedName("trip_end_time")
        val endDate: String? // can be null

) :Serializable
