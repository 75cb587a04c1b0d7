/*
 * A brand with its id, name and cars.
 */
package com.norlafen.citiDriver.pojo

data class Brand(val id: Int, val name: String, val cars: List<Car>)
