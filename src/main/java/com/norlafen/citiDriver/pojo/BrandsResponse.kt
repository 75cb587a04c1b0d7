/*
 * Wraps the list of brands.
 */
package com.norlafen.citiDriver.pojo

data class BrandsResponse(val brands: List<Brand>)
